package com.ixtazo.plugins.oshttp.interfaces;

public interface ChunkSizeHeuristic {

    // Returns the chunk size in bytes
    long calculateChunkSize();
}
