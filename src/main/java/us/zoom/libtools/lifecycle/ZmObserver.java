/*
 * Base for observers that wrap another Observer, keeping it in wrappedObserver so
 * newremoveObserver can find it.
 */
package us.zoom.libtools.lifecycle;

import androidx.lifecycle.Observer;

public abstract class ZmObserver<T> implements Observer<T> {

    public final Observer<? super T> wrappedObserver;

    public ZmObserver(Observer<? super T> internalObserver) {
        this.wrappedObserver = internalObserver;
    }
}
