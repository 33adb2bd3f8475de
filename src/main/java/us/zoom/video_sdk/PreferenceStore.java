/*
 * Declares a key-based store offering boolean flags, key listing, removal and clearing.
 */
package us.zoom.video_sdk;

import java.util.List;

public interface PreferenceStore {

    MenuEntry getSettings();

    void remove(String key);

    void putFlag(String key, boolean value);

    void clear();

    List<String> getKeys();
}
