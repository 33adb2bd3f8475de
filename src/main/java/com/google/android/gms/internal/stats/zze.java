/*
 * Type that zzg implements; it declares no members.
 */
package com.google.android.gms.internal.stats;

interface zze {
}
