/*
 * Reports whether the device runs Android API level 33 or newer.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zan {
    static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
