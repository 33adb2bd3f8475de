/*
 * Lookup of a zzo by name, with or without flags, that zzn implements; null means none was found.
 */
package com.google.android.gms.internal.gcm;

import javax.annotation.Nullable;

interface zzl {
    @Nullable
    zzo zzd(String name, int flags);

    @Nullable
    zzo zzl(String name);
}
