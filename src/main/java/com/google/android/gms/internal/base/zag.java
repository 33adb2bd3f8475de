/*
 * Marker type of zah's second constructor; it has no members.
 */
package com.google.android.gms.internal.base;

final class zag {
}
