/*
 * Marker type of zzg's second constructor; it has no members.
 */
package com.google.android.gms.internal.stats;

final class zzf {
}
