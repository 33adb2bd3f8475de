/*
 * Records a throwable as suppressed by another; zzu implements it.
 */
package com.google.android.gms.internal.gcm;

abstract class zzr {
    public abstract void zzd(Throwable throwable, Throwable suppressed);
}
