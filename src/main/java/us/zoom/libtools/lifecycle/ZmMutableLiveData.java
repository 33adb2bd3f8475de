/*
 * Wraps LiveData so that observers registered through newobserve or newobserveForever get only
 * values set after they subscribe, unless dispatchPending is still armed, and so that delivery can
 * be held back during picture-in-picture mode. Each raw observer is wrapped in a ZmObserver whose
 * onChanged reads shared state: unActivateObservers for observers not yet given a fresh value,
 * dispatchPending for a value waiting to go out, cacheCleared to skip the next delivery, and
 * pendingPipObservers for deliveries held in PIP. setValue and postValue arm that state, the
 * wrappers consume it, and onPictureInPictureModeChanged(false) replays the current value.
 */
package us.zoom.libtools.lifecycle;

import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public class ZmMutableLiveData<T> extends MutableLiveData<T> {
    public static final String MUTABLE_LIVE_DATA_TAG = "ZmMutableLiveData";

    /**
     * Raw observers registered since the last setValue; a wrapper whose observer is in here treats
     * a delivery as stale cached data unless it can consume dispatchPending, and setValue empties
     * it so later values reach everyone.
     */
    public HashSet<Observer<? super T>> unActivateObservers = new HashSet<>();
    /**
     * Raw observers whose delivery was held back in PIP mode; while non-empty,
     * onPictureInPictureModeChanged(false) replays the current value.
     */
    public final HashSet<Observer<? super T>> pendingPipObservers = new HashSet<>();

    /**
     * Set by setValue when observers exist or needSticky is on, and cleared by the first wrapper
     * that delivers or consumes it, so one newly registered observer can still receive that value.
     */
    public final AtomicBoolean dispatchPending = new AtomicBoolean(false);

    /**
     * One-shot flag from clearChache: the next onChanged in any wrapper consumes it and drops that
     * delivery, and setValue and postValue reset it.
     */
    public final AtomicBoolean cacheCleared = new AtomicBoolean(false);

    /**
     * SystemClock.elapsedRealtime() of the last setValue, -1 until one happens; a postValue
     * updates it only once LiveData runs setValue for it.
     */
    public long lastUpdateTime = -1L;

    /**
     * whether in pip mode now
     */
    public boolean inPictureInPictureMode = false;

    /**
     * When true, setValue arms dispatchPending even with no observers, so the first observer
     * registered afterwards receives that value; observe and observeForever reset it.
     */
    public boolean needSticky = false;

    /**
     * Whether PIP mode needs to be cached
     */
    public final boolean needCachePipMode;

    public ZmMutableLiveData() {
        this(false, false);
    }

    public ZmMutableLiveData(boolean needCachePipMode, boolean inPictureInPictureMode) {
        this.needCachePipMode = needCachePipMode;
        this.inPictureInPictureMode = inPictureInPictureMode;
    }

    public ZmMutableLiveData(@Nullable T value, boolean needCachePipMode,
            boolean inPictureInPictureMode) {
        super(value);
        this.needCachePipMode = needCachePipMode;
        this.inPictureInPictureMode = inPictureInPictureMode;
    }

    public boolean hasPendingPipObservers() {
        return !pendingPipObservers.isEmpty();
    }

    public void clearAllObserve(@NonNull final LifecycleOwner lifecycleOwner) {
        unActivateObservers.clear();
        super.removeObservers(lifecycleOwner);
    }

    public void clearChache() {
        cacheCleared.set(true);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public boolean hasActiveObservers() {
        // While PIP caching is on, reports no active observers during PIP even if LiveData has
        // some.
        if (needCachePipMode) {
            return !inPictureInPictureMode && super.hasActiveObservers();
        } else {
            return super.hasActiveObservers();
        }
    }

    public boolean isNeedCachePipMode() {
        return needCachePipMode;
    }

    public ZmObserver<T> newobserve(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull Observer<? super T> observer) {
        // Marks the observer as not yet activated, so the value LiveData replays on registration
        // is dropped; example: a value already set and dispatchPending false means the observer is
        // in the set, compareAndSet fails and nothing is delivered.
        unActivateObservers.add(observer);
        ZmObserver<T> wrapperObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException("observe onChanged");
                }

                if (cacheCleared.compareAndSet(true, false)) {
                    //it is cached data ,do not dispatch
                    return;
                }

                if (unActivateObservers.contains(wrappedObserver)
                        && !dispatchPending.compareAndSet(true, false)) {
                    //it is cached data ,do not dispatch
                    return;
                }

                // In PIP mode the observer is recorded and skipped; once out of PIP it leaves the
                // pending set and is delivered to.
                if (needCachePipMode) {
                    if (inPictureInPictureMode) {
                        /**
                         * called when in pip mode
                         */
                        pendingPipObservers.add(wrappedObserver);
                        return;
                    } else {
                        pendingPipObservers.remove(wrappedObserver);
                    }
                }
                try {
                    // Clearing the flag here means a sticky or pending value goes to the first
                    // delivery only, and observers registered after that see it as cached.
                    dispatchPending.set(false);
                    wrappedObserver.onChanged(t);
                } catch (RuntimeException ex) {
                    ZmExceptionDumpUtils.throwRuntimeException(ex);
                }
            }
        };
        // The wrapper, not the raw observer, is registered, so removal must pass the returned
        // ZmObserver to newremoveObserver.
        this.observe(lifecycleOwner, wrapperObserver);
        return wrapperObserver;
    }

    /**
     * Same filtering as newobserve but with no lifecycle owner and no PIP holding; the wrapper
     * stays registered until newremoveObserver is called.
     */
    public ZmObserver<T> newobserveForever(@NonNull Observer<? super T> observer) {
        unActivateObservers.add(observer);
        ZmObserver<T> wrapperObserver = new ZmObserver<T>(observer) {
            @Override
            public void onChanged(T t) {
                if (!ZmAppUtils.isMainThread()) {
                    ZmExceptionDumpUtils.throwIllegalThreadStateException(
                            "observeForever onChanged");
                }

                if (cacheCleared.compareAndSet(true, false)) {
                    //it is cached data ,do not dispatch
                    return;
                }

                if (unActivateObservers.contains(wrappedObserver)
                        && !dispatchPending.compareAndSet(true, false)) {
                    //it is cached data ,do not dispatch
                    return;
                }

                try {
                    dispatchPending.set(false);
                    wrappedObserver.onChanged(t);
                } catch (RuntimeException ex) {
                    ZmExceptionDumpUtils.throwRuntimeException(ex);
                }
            }
        };
        this.observeForever(wrapperObserver);
        return wrapperObserver;
    }

    /**
     * Expects the ZmObserver returned by newobserve or newobserveForever; it drops the raw
     * observer from both tracking sets and unregisters the wrapper.
     */
    public void newremoveObserver(ZmObserver<? super T> observer) {
        unActivateObservers.remove(observer.wrappedObserver);
        if (needCachePipMode) {
            pendingPipObservers.remove(observer.wrappedObserver);
        }
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Any new registration cancels a sticky request, so needSticky only affects setValue calls
        // made before the next observer is added.
        needSticky = false;
        super.observe(owner, observer);
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        needSticky = false;
        super.observeForever(observer);
    }

    /**
     * Example: with caching off, current state false and argument true, the states differ and the
     * call is ignored. With caching on, leaving PIP while observers and held deliveries exist
     * re-sets the current value, which clears unActivateObservers so each wrapper delivers it.
     */
    public void onPictureInPictureModeChanged(boolean inPictureInPictureMode) {
        if (!needCachePipMode && this.inPictureInPictureMode != inPictureInPictureMode) {
            return;
        }
        this.inPictureInPictureMode = inPictureInPictureMode;
        if (!inPictureInPictureMode && hasObservers() && hasPendingPipObservers()) {
            setValue(getValue());

        }
    }

    @Override
    public void postValue(T value) {
        // Checks the calling thread before posting; cacheCleared is reset now, and the rest of the
        // state is armed when LiveData later calls setValue on the main thread.
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwRuntimeException(
                    new IllegalThreadStateException("value=" + value));
        }
        ZMLog.d(MUTABLE_LIVE_DATA_TAG, "postValue mUnActivateObservers size=%d hasActiveObservers=%b", unActivateObservers.size(), hasActiveObservers());
        cacheCleared.set(false);
        super.postValue(value);
    }

    @MainThread
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        // Per-owner removal is routed to the exception helper; clearAllObserve is the form that
        // also empties unActivateObservers.
        ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("can not call removeObservers"));
        super.removeObservers(owner);
    }

    public void setNeedSticky(boolean needSticky) {
        this.needSticky = needSticky;
    }

    @MainThread
    @Override
    public void setValue(T value) {
        ZMLog.d(MUTABLE_LIVE_DATA_TAG, "setValue mUnActivateObservers size=%d hasActiveObservers=%b", unActivateObservers.size(), hasActiveObservers());
        // dispatchPending is armed only when someone can take the value now or a sticky delivery
        // was requested.
        if (hasObservers() || needSticky) {
            dispatchPending.set(true);
        }
        cacheCleared.set(false);
        // Emptying the set makes every current observer accept this value rather than treat it as
        // cached.
        unActivateObservers.clear();
        lastUpdateTime = SystemClock.elapsedRealtime();
        super.setValue(value);
    }
}
