/*
 * Offers two static helpers: a fresh random UUID string on each call, and opening a URL through
 * ZmUIUtils with the application context, returning its success flag.
 */
package us.zoom.reflection.utils;

import java.util.UUID;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmUIUtils;

/**
 *
 * 一些通用的反射接口类
 *
 */
public class CommonReflection {
    private static final String TAG = "CommonReflection";

    public static String getGUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean openURL(String url) {
        ZMLog.i(TAG,"[openURL] is called");
        return ZmUIUtils.openURL(ZMContextUtil.getContext(), url);
    }

}
