/*
 * Empty zze implementation with no state; both constructors do nothing.
 */
package com.google.android.gms.internal.stats;

public final class zzg implements zze {
    private zzg() {
    }

    zzg(zzf tag) {
    }
}
