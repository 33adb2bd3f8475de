/*
 * Drawable built from a zaj state: it keeps that state as its constant state and draws nothing of
 * its own.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class zak extends Drawable {
    private final zaj zaa;

    zak(zaj state) {
        this.zaa = state;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.zaa;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
