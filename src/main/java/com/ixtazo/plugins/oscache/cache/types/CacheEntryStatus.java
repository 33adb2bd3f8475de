/*
 * Cache status of one resource, stored in a cache entry's JSON as its integer value.
 */
package com.ixtazo.plugins.oscache.cache.types;

public enum CacheEntryStatus {
    UNCACHED(0),
    DOWNLOADING(1),
    FETCHED(2);

    private final int value;

    CacheEntryStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /* An unknown value reads as UNCACHED, the status of an entry that has none. */
    public static CacheEntryStatus getStatusForValue(int value) {
        for (CacheEntryStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNCACHED;
    }
}
