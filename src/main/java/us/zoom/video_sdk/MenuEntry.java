/*
 * Holds one menu entry's name, label, tag, icon resource id and a list of CommonEmoji items. All
 * fields are public, so callers can set them directly or through the setters, with no checks on
 * either path.
 */
package us.zoom.video_sdk;

import java.util.ArrayList;
import java.util.List;

public class MenuEntry {

    /**
     * Starts as an empty list rather than null, so callers can add items without checking first.
     */
    public List<CommonEmoji> items = new ArrayList<>();
    public String name;
    public String label;
    public int iconResource;
    public String tag;

    /**
     * Returns the field's own list, so adding to or removing from the result changes this entry.
     */
    public List<CommonEmoji> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
