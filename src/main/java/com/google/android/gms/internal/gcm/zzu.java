/*
 * Records a suppressed throwable against its primary throwable, storing the lists in a zzs whose
 * keys are weak.
 */
package com.google.android.gms.internal.gcm;

public final class zzu extends zzr {
    private final zzs zzdw = new zzs();

    @Override
    public final void zzd(Throwable throwable, Throwable suppressed) {
        // This check runs before the null check, so passing null for both raises
        // IllegalArgumentException.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        } else if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        } else {
            this.zzdw.zzd(throwable, true).add(suppressed);
        }
    }
}
