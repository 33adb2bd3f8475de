package us.zoom.libtools.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the SDK's view models; the tag names it in logs. */
public abstract class ZmBaseViewModel extends ViewModel {

    public abstract String getTag();
}
