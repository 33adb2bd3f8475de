/*
 * Maps string keys to view models for a subclass that supplies the log tag. Both add and remove
 * log first, then check that they run on the main thread and hand any other thread to
 * ZmExceptionDumpUtils; the map is a plain HashMap with no locking.
 */
package us.zoom.video_sdk;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public abstract class ViewModelRegistry {
    public HashMap<String, ZmBaseViewModel> viewModels = new HashMap<>();

    public void addViewModel(String key, ZmBaseViewModel viewModel) {
        // The log reads viewModel.getTag() before the put, so a null view model fails here.
        ZMLog.d(getLogTag(), "addViewModel key=%s viewModel=%s", key, viewModel.getTag());
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("addViewModel");
        }
        // A second add under the same key replaces the earlier view model.
        this.viewModels.put(key, viewModel);
    }

    public void removeViewModel(String key) {
        ZMLog.d(getLogTag(), "removeViewModel key=%s", key);
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("removeViewModel");
        }
        this.viewModels.remove(key);
    }

    public abstract String getLogTag();
}
