/*
 * Shared drawable state with two ints: zak instances are built from it, and zaa also serves as its
 * changing-configurations mask.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zaj extends Drawable.ConstantState {
    int zaa;
    int zab;

    zaj(zaj other) {
        // A null source leaves both fields at zero.
        if (other != null) {
            this.zaa = other.zaa;
            this.zab = other.zab;
        }

    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.zaa;
    }
}
