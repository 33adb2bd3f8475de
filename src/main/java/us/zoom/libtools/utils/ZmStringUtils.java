package us.zoom.libtools.utils;

import android.text.TextPaint;
import android.text.TextUtils;

public class ZmStringUtils {

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static String safeString(String str) {
        return str == null ? "" : str;
    }

    public static boolean isSameString(String str1, String str2) {
        return isSameString(str1, str2, true);
    }

    /** Null and "" count as the same string. */
    public static boolean isSameString(String str1, String str2, boolean caseSensitive) {
        String a = safeString(str1);
        String b = safeString(str2);
        return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
    }

    public static int parseInteger(String str, int defValue) {
        if (isEmptyOrNull(str)) {
            return defValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** Cuts the string to the given width in pixels, ending it with an ellipsis when it is cut. */
    public static String ellipseString(String str, int width, TextPaint paint) {
        if (isEmptyOrNull(str) || paint == null) {
            return safeString(str);
        }
        return TextUtils.ellipsize(str, paint, width, TextUtils.TruncateAt.END).toString();
    }

    /** The first run of digits in the string as a number, or -1 when it holds none. */
    public static int getFirstNumberInString(String str) {
        if (isEmptyOrNull(str)) {
            return -1;
        }
        int start = 0;
        while (start < str.length() && !Character.isDigit(str.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < str.length() && Character.isDigit(str.charAt(end))) {
            end++;
        }
        return start == end ? -1 : parseInteger(str.substring(start, end), -1);
    }
}
