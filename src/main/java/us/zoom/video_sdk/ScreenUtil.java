package us.zoom.video_sdk;

import android.content.Context;

import us.zoom.libtools.utils.ZmAppUtils;

/** Screen helpers under the names the video units use; DisplayUtils and ZmAppUtils do the work. */
public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return ZmAppUtils.getDisplayHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return DisplayUtils.sp2px(context, sp);
    }
}
