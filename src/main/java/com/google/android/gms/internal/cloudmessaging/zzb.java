/*
 * Type that zzd implements; it declares no members.
 */
package com.google.android.gms.internal.cloudmessaging;

interface zzb {
}
