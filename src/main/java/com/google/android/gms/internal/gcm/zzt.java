/*
 * Weak reference to a throwable that serves as a map key, comparing by the identity of the
 * referent instead of its equals method.
 */
package com.google.android.gms.internal.gcm;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class zzt extends WeakReference<Throwable> {
    private final int zzdv;

    public zzt(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        if (throwable == null) {
            throw new NullPointerException("The referent cannot be null");
        } else {
            // The hash is cached now because after collection the referent is gone and could not
            // be rehashed, yet the map still needs the same hash to remove the entry.
            this.zzdv = System.identityHashCode(throwable);
        }
    }

    @Override
    public final int hashCode() {
        return this.zzdv;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other.getClass() == this.getClass()) {
            if (this == other) {
                return true;
            } else {
                zzt otherKey = (zzt)other;
                // Equal only when both keys point to the very same throwable object.
                return this.zzdv == otherKey.zzdv && this.get() == otherKey.get();
            }
        } else {
            return false;
        }
    }
}
