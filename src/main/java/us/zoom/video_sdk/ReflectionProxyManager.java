/*
 * Holds one shared static ValueProvider and reads its value as the last error code, logging each
 * read and returning 0 when no provider has been set.
 */
package us.zoom.video_sdk;

import us.zoom.core.helper.ZMLog;

public class ReflectionProxyManager {
    public static final String TAG = "ZmReflectionProxyMgr";
    public static ValueProvider checker;

    public static void setChecker(ValueProvider valueProvider) {
        checker = valueProvider;
    }

    public static int getLastError() {
        ValueProvider valueProvider = checker;
        int lastError = valueProvider != null ? valueProvider.getValue() : 0;
        ZMLog.d(TAG, StringUtil.appendInt("getLastError: ", lastError));
        return lastError;
    }
}
