/*
 * Drawable constant state that reports no changing configurations and makes each new drawable by
 * calling zai.zaa(); it holds no fields.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zah extends Drawable.ConstantState {
    private zah() {
    }

    @Override
    public final Drawable newDrawable() {
        return zai.zaa();
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    zah(zag tag) {
    }
}
