/*
 * Builds, once at class load, a table that maps CacheEntryStatus ordinals to case numbers so code
 * can switch on a status: DOWNLOADING maps to 1, FETCHED maps to 2, and every other status stays
 * 0.
 */
package app.plugin;

import com.ixtazo.plugins.oscache.cache.types.CacheEntryStatus;

public class CacheEntryStatusMapping {
    // Ordinal lookup table used when switching over CacheEntryStatus values
    static final int[] $SwitchMap$com$ixtazo$plugins$oscache$cache$types$CacheEntryStatus = new int[CacheEntryStatus.values().length];

    static {
        // Each assignment is caught on its own, so a constant missing from the loaded enum leaves
        // its slot at 0 and the class still initializes.
        try {
            $SwitchMap$com$ixtazo$plugins$oscache$cache$types$CacheEntryStatus[CacheEntryStatus.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ixtazo$plugins$oscache$cache$types$CacheEntryStatus[CacheEntryStatus.FETCHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
