/*
 * Null-tolerant string checks; isNullOrWhitespace trims before comparing, so a blank string counts
 * as empty, which isNullOrEmpty does not do.
 */
package com.ixtazo.plugins.oshttp.helpers;

public class OSStringHelper {

    public static String trimIfNotNull(String value) {
        return value != null ? value.trim() : null;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || "".equals(value);
    }


    public static boolean isNullOrWhitespace(String value) {
        return value == null || "".equals(value.trim());
    }
}
