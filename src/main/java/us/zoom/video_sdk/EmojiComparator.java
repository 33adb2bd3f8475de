/*
 * Sorts CommonEmoji values so that a lower getOrder value comes first.
 */
package us.zoom.video_sdk;

import java.util.Comparator;

public class EmojiComparator implements Comparator<CommonEmoji> {
    @Override
    public int compare(CommonEmoji commonEmoji, CommonEmoji t1) {
        return commonEmoji.getOrder() - t1.getOrder();
    }
}
