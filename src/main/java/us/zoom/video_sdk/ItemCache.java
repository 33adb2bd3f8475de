/*
 * Holds emoji entries by key, with a count field that is set separately from the map.
 */
package us.zoom.video_sdk;

import java.util.HashMap;
import java.util.Map;

public class ItemCache {
    public Map<String, CommonEmoji> items = new HashMap<>();
    public int count = 0;

    public int getCount() {
        return count;
    }

    public Map<String, CommonEmoji> getItems() {
        return items;
    }
}
