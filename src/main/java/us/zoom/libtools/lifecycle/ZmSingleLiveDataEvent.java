/*
 * Single-delivery form of ZmMutableLiveData: observers added through newobserve get each value at
 * most once, and after a setValue only the first wrapper to consume dispatchPending gets it. It
 * relies on the parent's setValue to arm that flag and reports the flag as its PIP backlog, so
 * leaving picture-in-picture mode replays an event that was never delivered.
 */
package us.zoom.libtools.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

/**
 * Used to hide some unimportant historical events,It dispatching only once per activation.
 */
public class ZmSingleLiveDataEvent<T> extends ZmMutableLiveData<T> {

    public ZmSingleLiveDataEvent() {
        super();
    }

    public ZmSingleLiveDataEvent(boolean needCachePipMode, boolean inPictureInPictureMode) {
        super(needCachePipMode, inPictureInPictureMode);
    }

    public ZmSingleLiveDataEvent(@Nullable T value, boolean needCachePipMode,
            boolean inPictureInPictureMode) {
        super(value, needCachePipMode, inPictureInPictureMode);
    }

    /**
     * An undelivered event counts as pending, so onPictureInPictureModeChanged(false) re-sets the
     * value and it goes out once PIP ends.
     */
    @Override
    public boolean hasPendingPipObservers() {
        //Use observer cache instead of ZmMutableLiveData
        return dispatchPending.get();
    }

    /**
     * Unlike the parent, the observer is not added to unActivateObservers, and delivery depends
     * only on dispatchPending; example: two observers and one setValue, the first wrapper to run
     * flips the flag to false and delivers, and the second finds it false and skips.
     */
    @Override
    public ZmObserver<T> newobserve(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull Observer<? super T> observer) {
        ZmObserver<T> wrapperObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(@Nullable T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException("observe onChanged");
                }

                // In PIP mode the delivery is dropped without clearing dispatchPending, so the
                // event stays for later.
                if (needCachePipMode && inPictureInPictureMode) {
                    return;
                }

                if (cacheCleared.compareAndSet(true, false)) {
                    //it is cached data ,do not dispatch
                    return;
                }
                if (dispatchPending.compareAndSet(true, false)) {
                    try {
                        wrappedObserver.onChanged(t);
                    } catch (RuntimeException ex) {
                        ZmExceptionDumpUtils.throwRuntimeException(ex);
                    }
                }
            }
        };
        super.observe(lifecycleOwner, wrapperObserver);
        return wrapperObserver;
    }

}
