package us.zoom.video_sdk;

/** An emoji of a menu category, sorted by its order. */
public interface CommonEmoji {
    int getOrder();
}
