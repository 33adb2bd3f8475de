/*
 * What a zzl lookup finds; zzn never finds one, so nothing here reads its members.
 */
package com.google.android.gms.internal.gcm;

final class zzo {
}
