/*
 * Appends an int's decimal digits to a string; for example, ("v", 12) gives "v12".
 */
package us.zoom.video_sdk;

public final class StringUtil {
    public static String appendInt(String str, int num) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(num);
        return sb.toString();
    }
}
