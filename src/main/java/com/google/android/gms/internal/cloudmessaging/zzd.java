/*
 * Empty zzb implementation with no state; both constructors do nothing.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class zzd implements zzb {
    private zzd() {
    }

    zzd(zzc tag) {
    }
}
