/*
 * zzl implementation whose two lookups ignore their arguments and always return null, so callers
 * always see no zzo.
 */
package com.google.android.gms.internal.gcm;

import javax.annotation.Nullable;

public final class zzn implements zzl {
    zzn() {
    }

    @Override
    @Nullable
    public final zzo zzd(String name, int flags) {
        return null;
    }

    @Override
    @Nullable
    public final zzo zzl(String name) {
        return null;
    }
}
