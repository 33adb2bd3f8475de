/*
 * Marker type of zzd's second constructor; it has no members.
 */
package com.google.android.gms.internal.cloudmessaging;

final class zzc {
}
