/*
 * What NativeCore.gcenr checks; the native shield core reads it.
 */
package app.plugin;

public class CheckTarget {
}
