package us.zoom.video_sdk;

import android.graphics.Rect;

public class GeometryUtil {
    /**
     * The largest rect of the content's aspect ratio inside a view of the given size, placed by
     * the AlignmentUtils flags: low bits across (FLAG_BIT0 left, FLAG_BIT1 right, else centred),
     * high bits down (FLAG_BIT16 top, FLAG_BIT17 bottom, else centred). Empty for an empty side.
     */
    public static Rect fitRect(int viewWidth, int viewHeight, int contentWidth, int contentHeight, int align) {
        if (viewWidth <= 0 || viewHeight <= 0 || contentWidth <= 0 || contentHeight <= 0) {
            return new Rect();
        }
        int width = viewWidth;
        int height = (int) ((long) viewWidth * contentHeight / contentWidth);
        if (height > viewHeight) {
            height = viewHeight;
            width = (int) ((long) viewHeight * contentWidth / contentHeight);
        }
        int low = AlignmentUtils.getLowBits(align);
        int high = AlignmentUtils.getHighBits(align);
        int left = (low & AlignmentUtils.FLAG_BIT0) != 0 ? 0
                : (low & AlignmentUtils.FLAG_BIT1) != 0 ? viewWidth - width : (viewWidth - width) / 2;
        int top = (high & AlignmentUtils.FLAG_BIT16) != 0 ? 0
                : (high & AlignmentUtils.FLAG_BIT17) != 0 ? viewHeight - height : (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
