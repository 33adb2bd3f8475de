/*
 * Static helpers that report the SDK version string, compare dotted numeric versions, merge Gson
 * objects, and reduce an org.json object to its scalar values.
 */
package app.plugin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class SdkUtils {
    private static final String VERSION = "14.3.2";

    public static String getVersion() {
        return VERSION;
    }

    /**
     * Compares segment by segment as integers, padding the shorter version with zeros, and returns
     * -1, 0 or 1. For example, "1.10" against "1.9" compares 10 with 9 and returns 1, and "2.0"
     * against "2" returns 0. A non-numeric segment throws NumberFormatException.
     */
    public static int compareVersions(String one, String two) {
        String[] firstVersion = one.split("[.]");
        String[] secondVersion = two.split("[.]");

        int longer = Math.max(firstVersion.length, secondVersion.length);
        int comparison = 0;
        for (int i = 0; i < longer; i++) {
            Integer firstSegment = (i < firstVersion.length) ? Integer.parseInt(firstVersion[i]) : 0;
            Integer secondSegment = (i < secondVersion.length) ? Integer.parseInt(secondVersion[i]) : 0;
            comparison = firstSegment.compareTo(secondSegment);
            if (comparison != 0) {
                break;
            }
        }

        return comparison;
    }

    /**
     * Adds every source entry to dst in place and returns dst. When a key is present in both, the
     * source value replaces the destination value.
     */
    public static JsonObject mergeJsonObjects(JsonObject dstJsonObj, JsonObject srcJsonObj) {
        for (Map.Entry<String, JsonElement> entry : srcJsonObj.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();

            dstJsonObj.add(key, value);
        }
        return dstJsonObj;
    }

    /**
     * Keeps only non-container values: nested objects and arrays are skipped, not flattened. For
     * example, {"a":1,"b":{"c":2}} gives {a=1}. JSON nulls are kept as the JSONObject.NULL
     * sentinel.
     */
    public static Map<String, Object> toPrimitiveMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> objectMap = new HashMap<>(jsonObject.length());
        Iterator<String> keysIt = jsonObject.keys();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject || value instanceof JSONArray) {
                continue;
            }

            objectMap.put(key, value);
        }
        return objectMap;
    }
}
