/*
 * Supplies a constant chunk size of 1048576 bytes, ignoring any input, to ChunkSizeHeuristic
 * users.
 */
package com.ixtazo.plugins.oshttp.engines;

import com.ixtazo.plugins.oshttp.interfaces.ChunkSizeHeuristic;

public class OSChunkSizeHeuristic implements ChunkSizeHeuristic {
    private static final long FIXED_CHUNK_SIZE = 1048576; // Fixed chunk size of 1 MB in bytes

    public OSChunkSizeHeuristic() {
    }

    @Override
    public long calculateChunkSize() {
        return FIXED_CHUNK_SIZE;
    }
}
