/*
 * Converts dp and sp to whole pixels using the current display metrics, and reports the display's
 * full physical size through WindowManager. All three size getters share one private lookup that
 * fills a Point.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/** Unit conversions and the display's real size in pixels. */
public class DisplayUtils {

    public static int dip2px(Context context, float dip) {
        // applyDimension returns a float, and Math.round takes the nearest integer. For example,
        // 10dp at density 2.625 gives 26.25, which rounds to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getDisplayRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getDisplayRealHeight(Context context) {
        return getRealSize(context).y;
    }

    /**
     * Returns the longer side whatever the orientation, so a 1080x2400 display gives 2400.
     */
    public static int getMaxDisplayRealSize(Context context) {
        Point size = getRealSize(context);
        return Math.max(size.x, size.y);
    }

    private static Point getRealSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window service, the Point stays at (0, 0), so the width, height and max-size
        // getters all return 0.
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }
}
