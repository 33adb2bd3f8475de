/*
 * Source of the drawables that zah's constant state makes: each is a new drawable that draws
 * nothing, since that state holds no fields.
 */
package com.google.android.gms.internal.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

final class zai {
    static Drawable zaa() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
