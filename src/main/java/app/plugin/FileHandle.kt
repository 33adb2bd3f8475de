/*
 * Random access to an open file: ChannelFileHandle gives each operation on a FileChannel, and
 * currentSize is the size the file has now.
 */
package app.plugin

import java.io.Closeable

abstract class FileHandle(val readWrite: Boolean) : Closeable {
    val currentSize: Long get() = size()

    abstract fun resize(size: Long)

    abstract fun size(): Long

    abstract fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int

    abstract fun write(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int)

    abstract fun flush()
}
