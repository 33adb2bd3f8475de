/*
 * Joins two strings through one StringBuilder and returns the result.
 */
package us.zoom.video_sdk;

public final class StringConcat {
    public static String concat(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb.toString();
    }
}
