package us.zoom.video_sdk;

import android.graphics.Rect;

public class GeometryUtil {

    /**
     * Fits content of the given size into the view, keeping its aspect ratio, and places it as
     * align says: the low 16 bits (AlignmentUtils.getLowBits) align it horizontally, the high 16
     * bits vertically; in each, FLAG_BIT2 centres, FLAG_BIT1 puts it at the end (right, bottom)
     * and anything else at the start (left, top). Content 1920x1080 in a 1080x1920 view centred
     * (0x40004) gives [0, 656, 1080, 1263].
     */
    public static Rect fitRect(int viewWidth, int viewHeight, int contentWidth, int contentHeight, int align) {
        int width = viewWidth;
        int height = viewHeight;
        if (contentWidth > 0 && contentHeight > 0) {
            if ((long) viewWidth * contentHeight > (long) viewHeight * contentWidth) {
                width = (int) ((long) viewHeight * contentWidth / contentHeight);
            } else {
                height = (int) ((long) viewWidth * contentHeight / contentWidth);
            }
        }
        int left = alignOffset(viewWidth - width, AlignmentUtils.getLowBits(align));
        int top = alignOffset(viewHeight - height, AlignmentUtils.getHighBits(align) >>> AlignmentUtils.SHIFT_BITS);
        return new Rect(left, top, left + width, top + height);
    }

    private static int alignOffset(int space, int flags) {
        if ((flags & AlignmentUtils.FLAG_BIT2) != 0) {
            return space / 2;
        }
        if ((flags & AlignmentUtils.FLAG_BIT1) != 0) {
            return space;
        }
        return 0;
    }
}
