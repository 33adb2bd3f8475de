/*
 * Supplies tags as a map from string keys to string values.
 */
package app.plugin;

import java.util.Map;

public interface TagsProvider {
    Map<String, String> getTags();
}
