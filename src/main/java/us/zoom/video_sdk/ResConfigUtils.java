/*
 * Caches an Android Configuration in one static field that all three methods read and write.
 * setConfiguration replaces the cached value. The other two methods fill it from the Context's
 * resources the first time they find it null, and keep that value until setConfiguration is called
 * again. isDeskUIMode reads the UI mode type from the cached configuration. When the cached uiMode
 * is 0, it asks UiModeManager for the current mode type instead. getConfiguration checks that it
 * runs on the main thread, logs the cached value, then returns it.
 */
package us.zoom.video_sdk;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;

public class ResConfigUtils {

    public static final String LOG_TAG = "ZmResConfigurationUtils";

    public static Configuration configuration;

    /**
     * config must not be null, because the log line calls toString on it.
     */
    public static void setConfiguration(Configuration config) {
        configuration = config;
        ZMLog.d(LOG_TAG, "setConfiguration configuration=" + config.toString());
    }

    public static boolean isDeskUIMode(Context context) {
        if (configuration == null) {
            configuration = context.getResources().getConfiguration();
        }
        // A uiMode of 0 carries no mode information, so the answer comes from the system
        // UiModeManager service instead.
        if (configuration == null || configuration.uiMode == 0) {
            ZMLog.d(LOG_TAG, "isDeskUIMode uiMode can not read from Configuration");
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager == null) {
                return false;
            }
            return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK;
        }
        ZMLog.d(LOG_TAG, "isDeskUIMode uiMode=" + configuration.uiMode);
        // The mask keeps only the type bits and drops the night-mode bits. For example, a desk
        // dock in night mode gives 0x22, and 0x22 & 0x0F is 2, which equals UI_MODE_TYPE_DESK.
        return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }

    public static Configuration getConfiguration(Context context) {
        String configurationText;
        // An off-main-thread call is reported through ZmExceptionDumpUtils, and the method goes on
        // afterwards.
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwRuntimeException(new IllegalThreadStateException("getConfiguration not main thread"));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getConfiguration configuration=");
        // The log is written before the lazy fill, so the first call logs an empty configuration
        // text.
        if (configuration == null) {
            configurationText = "";
        } else {
            configurationText = configuration.toString();
        }
        sb.append(configurationText);
        ZMLog.d(LOG_TAG, sb.toString());
        if (configuration == null) {
            configuration = context.getResources().getConfiguration();
        }
        return configuration;
    }
}
