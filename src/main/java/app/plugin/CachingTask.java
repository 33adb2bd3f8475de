/*
 * Captures the arguments of a caching request, and when run logs a debug line and passes all seven
 * values unchanged to the cache engine's startCaching. The collections are raw List and Map types,
 * so their element types are not checked here.
 */
package app.plugin;

import com.ixtazo.plugins.oscache.OSCache;

import java.util.List;
import java.util.Map;

/**
 * Runnable that starts caching on the cache engine.
 */
public class CachingTask implements Runnable {

        final OSCache cache;
        final String url;
        final String cacheVersion;
        final String cacheKey;
        final List files;
        final Map headers;
        final Map options;
        final Map extras;

        public CachingTask(final OSCache cache, final String url, final String cacheVersion, final String cacheKey, final List files,
                           final Map headers, final Map options, final Map extras) {
            this.cache = cache;
            this.url = url;
            this.cacheVersion = cacheVersion;
            this.cacheKey = cacheKey;
            this.files = files;
            this.headers = headers;
            this.options = options;
            this.extras = extras;
        }

        @Override
        public void run() {
            cache.logger.logDebug("startCaching: started", "OSCache");
            cache.cacheEngine.startCaching(this.url, this.cacheVersion, this.cacheKey, this.files, this.headers, this.options, this.extras);
        }
}
