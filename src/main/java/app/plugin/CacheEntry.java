/*
 * Describes one cached resource: where it comes from, the file it is stored in, how it is served,
 * and its cache status and per-version markers. An entry can be built directly, copied from
 * another entry, or rebuilt from the JSON that toJson writes. The key constants below are
 * therefore the stored format, and reading and writing must use the same keys. Status is the only
 * field read and written under the entry's lock.
 */
package app.plugin;

import android.webkit.MimeTypeMap;

import com.ixtazo.plugins.oscache.cache.types.CacheEntryStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheEntry {

    private static final String KEY_NO_CACHE = "noCache";
    private static final String KEY_URL = "url";
    private static final String KEY_FILE_NAME = "fileName";
    private static final String KEY_MIME_TYPE = "mimeType";
    private static final String KEY_ENCODING = "encoding";
    private static final String KEY_PRE_BUNDLED = "preBundled";
    private static final String KEY_RESOURCE_MAPPING = "resourceMapping";
    private static final String KEY_STATUS = "status";
    private static final String KEY_CACHE_VERSIONS = "cacheVersions";
    private static final String KEY_RESOURCE_TO_DELETE = "resourceToDelete";
    private static final String CHARSET_UTF8 = "UTF-8";

    private String url;

    private String fileName;

    private String mimeType;

    private String encoding;

    private boolean preBundled;

    private boolean resourceMapping;

    private boolean noCache;

    private CacheEntryStatus status;

    /**
     * Maps a version name to a value; toJson writes it as a nested JSON object under the
     * cacheVersions key.
     */
    private Map<String, String> cacheVersions;

    private boolean resourceToDelete;

    /**
     * A new entry starts UNCACHED, with UTF-8 encoding, resource mapping off, caching allowed and
     * an empty version map.
     */
    public CacheEntry(String url, String fileName, String mimeType, boolean preBundled) {
        this.url = url;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.preBundled = preBundled;
        this.encoding = CHARSET_UTF8;
        this.resourceMapping = false;
        this.noCache = false;
        this.status = CacheEntryStatus.UNCACHED;
        this.cacheVersions = new HashMap<>();
    }

    /**
     * The version map goes into a new HashMap, so changes to one entry's map do not reach the
     * other. resourceToDelete is not copied and starts false.
     */
    public CacheEntry(CacheEntry cacheEntry) {
        this.url = cacheEntry.url;
        this.fileName = cacheEntry.fileName;
        this.mimeType = cacheEntry.mimeType;
        this.encoding = cacheEntry.encoding;
        this.preBundled = cacheEntry.preBundled;
        this.resourceMapping = cacheEntry.resourceMapping;
        this.noCache = cacheEntry.noCache;
        this.status = cacheEntry.status;
        this.cacheVersions = new HashMap<>(cacheEntry.cacheVersions);
    }

    /**
     * Every key is optional. A missing url, fileName or mimeType stays null and missing flags stay
     * false, while encoding and status fall back to UTF-8 and UNCACHED. A key that is present but
     * cannot be read as the needed type throws JSONException.
     */
    public CacheEntry(JSONObject json) throws JSONException {
        if(json.has(KEY_URL)) {
            this.url = json.getString(KEY_URL);
        }
        if(json.has(KEY_FILE_NAME)) {
            this.fileName = json.getString(KEY_FILE_NAME);
        }
        if(json.has(KEY_MIME_TYPE)) {
            this.mimeType = json.getString(KEY_MIME_TYPE);
        }
        if(json.has(KEY_ENCODING)) {
            this.encoding = json.getString(KEY_ENCODING);
        } else {
            this.encoding = CHARSET_UTF8;
        }
        if(json.has(KEY_PRE_BUNDLED)) {
            this.preBundled = json.getBoolean(KEY_PRE_BUNDLED);
        }

        if(json.has(KEY_RESOURCE_MAPPING)) {
            this.resourceMapping = json.getBoolean(KEY_RESOURCE_MAPPING);
        }

        if(json.has(KEY_NO_CACHE)) {
            this.noCache = json.getBoolean(KEY_NO_CACHE);
        }

        if(json.has(KEY_STATUS)) {
            // Status is stored as its integer value, the same value toJson writes with getValue.
            this.status = CacheEntryStatus.getStatusForValue(json.getInt(KEY_STATUS));
        } else {
            this.status = CacheEntryStatus.UNCACHED;
        }

        if(json.has(KEY_RESOURCE_TO_DELETE)) {
            this.resourceToDelete = json.getBoolean(KEY_RESOURCE_TO_DELETE);
        }

        // The map is created before the versions are read, so it is never null, even when the key
        // is absent.
        this.cacheVersions = new HashMap<>();

        if(json.has(KEY_CACHE_VERSIONS)) {
            JSONObject versionsJson = json.getJSONObject(KEY_CACHE_VERSIONS);
            Iterator<String> iter = versionsJson.keys();
            while(iter.hasNext()) {
                String key = iter.next();
                String value = versionsJson.getString(key);
                cacheVersions.put(key, value);
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // JSONObject.put drops the key when the value is null, so a null url, fileName or mimeType
        // is left out and reads back as null.
        object.put(KEY_URL, this.url);
        object.put(KEY_FILE_NAME, this.fileName);
        object.put(KEY_MIME_TYPE, this.mimeType);
        object.put(KEY_ENCODING, this.encoding);
        object.put(KEY_PRE_BUNDLED, this.preBundled);
        object.put(KEY_RESOURCE_MAPPING, this.resourceMapping);
        object.put(KEY_NO_CACHE, this.noCache);
        // status must be non-null here, because its value is read directly.
        object.put(KEY_STATUS, this.status.getValue());
        // This key is written only when the flag is true; an absent key reads back as false, so
        // the round trip keeps the value.
        if(resourceToDelete) {
            object.put(KEY_RESOURCE_TO_DELETE, this.resourceToDelete);
        }

        JSONObject versionsJson = new JSONObject();
        for(String key : cacheVersions.keySet()) {
            versionsJson.put(key, cacheVersions.get(key));
        }
        object.put(KEY_CACHE_VERSIONS, versionsJson);
        return object;
    }

    /**
     * Gets the extension from the url with Android's MimeTypeMap (for example, app.js gives js),
     * then replaces mimeType with whatever MimeTypes returns for that extension.
     */
    public void inferMimeType() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(this.url);
        this.mimeType = MimeTypes.getInstance().lookup(extension);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public boolean isPreBundled() {
        return preBundled;
    }

    public void setPreBundled(boolean preBundled) {
        this.preBundled = preBundled;
    }

    public boolean isResourceMapping() {
        return resourceMapping;
    }

    public void setResourceMapping(boolean resourceMapping) {
        this.resourceMapping = resourceMapping;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    /**
     * Only status is guarded by the entry's monitor; the other accessors are not synchronized.
     */
    public synchronized CacheEntryStatus getStatus() {
        return status;
    }

    public synchronized void setStatus(CacheEntryStatus status) {
        this.status = status;
    }

    /**
     * Returns the live map, so a caller's changes alter this entry and what toJson writes.
     */
    public Map<String, String> getCacheVersions() {
        return cacheVersions;
    }

    /**
     * Stores the given map itself, not a copy.
     */
    public void setCacheVersions(Map<String, String> cacheVersions) {
        this.cacheVersions = cacheVersions;
    }

    public boolean isResourceToDelete() {
        return resourceToDelete;
    }

    public void setResourceToDelete(boolean resourceToDelete) {
        this.resourceToDelete = resourceToDelete;
    }
}
