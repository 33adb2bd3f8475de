/*
 * Contract for loading emoji items, running tasks, and looking them up by key or by filter string.
 */
package us.zoom.video_sdk;

import java.util.List;

public interface ItemRepository {
    void init();

    void dispatchTask(Runnable task);

    void enqueueTask(Runnable task);

    MenuEntry getConfig();

    int getCount();

    void setItems(List<CommonEmoji> items);

    CommonEmoji getItem(String key);

    List<CommonEmoji> getItemList(String filter);
}
