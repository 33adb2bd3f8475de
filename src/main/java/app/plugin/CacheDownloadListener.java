/*
 * Turns download callbacks into engine state changes and events, acting only while the engine's
 * status is DOWNLOADING. An error fires error and finish events, falls back to IDLE or UNCACHED,
 * saves state and clears the target version. A successful finish marks the update ready and checks
 * version consistency. Each callback is synchronized, so concurrent callbacks run one at a time.
 */
package app.plugin;

import com.ixtazo.plugins.oscache.cache.types.CacheStatus;

/**
 * Reacts to download progress, errors and completion reported to the cache engine.
 */
public class CacheDownloadListener implements DownloadListener {
    final CacheEngine engine;
    CacheDownloadListener(final CacheEngine engine) {
	    this.engine = engine;
    }
                
    @Override
    public synchronized void onProgress(int startingIndex, int currentIndex, int totalFiles) {
	    if (engine.status == CacheStatus.DOWNLOADING) {
	        engine.eventDispatcher.fireOnProgressEvent(currentIndex, totalFiles);
	    }
	    // save state when halfway through the remaining files
	    if (startingIndex < currentIndex 
	                && currentIndex < totalFiles
	                && (currentIndex - startingIndex) % (int)((totalFiles - startingIndex) * 0.5) == 0) {
	        // With startingIndex 2 and totalFiles 12 the divisor is (int)(10 * 0.5) = 5, so state
	        // is saved once, at currentIndex 7. Index 12 never triggers a save because of the
	        // currentIndex < totalFiles test.
	        engine.saveVersionState(engine.currentVersion);
	    }
	}
	
    @Override
    public synchronized void onError(String errorMessage) {
	    if (engine.status == CacheStatus.DOWNLOADING) {
	        engine.eventDispatcher.fireOnErrorEvent(errorMessage);
            engine.eventDispatcher.fireOnFinishEvent();
            if (engine.currentVersion != null) {
                engine.setStatus(CacheStatus.IDLE);
            }
            else {
                engine.setStatus(CacheStatus.UNCACHED);
            }
            engine.saveVersionState(engine.currentVersion);
            engine.targetVersion = null;
	    }
	} 
                
    @Override
    public synchronized void onFinish(boolean ok) {
		if (engine.status == CacheStatus.DOWNLOADING) {
            if (ok) {
                engine.setStatus(CacheStatus.UPDATEREADY);
                if (!engine.isVersionConsistent()) {
                    engine.eventDispatcher.fireOnErrorEvent("Inconsistency on cache version");
                }
            }
            engine.logger.logInfo("startCaching finished for version: " + (engine.targetVersion != null ? engine.targetVersion.getVersionId() : "n/a"), "OSCache");
            engine.eventDispatcher.fireOnFinishEvent();
		}
    }
                
}
