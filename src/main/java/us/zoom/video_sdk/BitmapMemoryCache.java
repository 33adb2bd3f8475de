/*
 * Keeps decoded bitmaps in one process-wide LRU cache, keyed by CacheKey and sized in bytes.
 * getInstance lazily creates the shared instance under the class lock. put and get pass straight
 * to the LruCache, which evicts the least recently used entries once the total byte count passes
 * its limit.
 */
package us.zoom.video_sdk;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Objects;

/** Decoded bitmaps kept in memory, the least recently used dropped past an eighth of the heap. */
public class BitmapMemoryCache {
    private static BitmapMemoryCache instance;
    /**
     * The limit is maxMemory/8 bytes, clamped to the int range; for example, a 256 MB heap gives a
     * 32 MB budget.
     */
    private final LruCache<CacheKey, Bitmap> cache =
            new LruCache<CacheKey, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(CacheKey key, Bitmap value) {
                    // Sizing by byte count makes the limit count bytes rather than entries; a
                    // 100x100 ARGB_8888 bitmap counts as 40000.
                    return value.getByteCount();
                }
            };

    public static synchronized BitmapMemoryCache getInstance() {
        if (instance == null) {
            instance = new BitmapMemoryCache();
        }
        return instance;
    }

    public void put(CacheKey key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public Bitmap get(CacheKey key) {
        return cache.get(key);
    }

    /** A bitmap's file path or key, and the time stamp of its source. */
    public static class CacheKey {
        public static final CacheKey lookupKey = new CacheKey(null, null, 0);
        public String pathName;
        public String key;
        public long timestamp;

        public CacheKey(String pathName, String key, long timestamp) {
            this.pathName = pathName;
            this.key = key;
            this.timestamp = timestamp;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CacheKey)) {
                return false;
            }
            CacheKey other = (CacheKey) o;
            // All three fields must match, and null fields match only null, which agrees with
            // hashCode below.
            return timestamp == other.timestamp && Objects.equals(pathName, other.pathName) && Objects.equals(key, other.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(pathName, key, timestamp);
        }
    }
}
