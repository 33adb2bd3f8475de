/*
 * Keeps one view model reference for a subclass that supplies the log tag; clearViewModel logs and
 * sets the reference to null.
 */
package us.zoom.video_sdk;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;

public abstract class ViewModelHolder {
    public ZmBaseViewModel viewModel;

    public ViewModelHolder(ZmBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void clearViewModel() {
        ZMLog.d(getLogTag(), "onCleared");
        this.viewModel = null;
    }

    public abstract String getLogTag();
}
