/*
 * Implements file-handle operations on a FileChannel. Every method synchronizes on the handle
 * because read and write first set the channel's shared position and then transfer bytes. Without
 * the lock, a concurrent call could move the position between those two steps.
 */
package app.plugin

import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/** A [FileHandle] implementation backed by a [java.nio.channels.FileChannel]. */
class ChannelFileHandle(readWrite: Boolean, private val fileChannel: FileChannel) :
    FileHandle(readWrite) {

    @Synchronized
    override fun resize(size: Long) {
        val currentSize = this.currentSize
        val delta = size - currentSize
        // Growing a file writes zeros from the old end, so going from 100 to 150 bytes writes 50
        // zero bytes at offset 100; a smaller or equal size truncates instead.
        if (delta > 0) {
            write(currentSize, ByteArray(delta.toInt()), 0, delta.toInt())
        } else {
            fileChannel.truncate(size)
        }
    }

    @Synchronized
    override fun size(): Long {
        return fileChannel.size()
    }

    @Synchronized
    override fun read(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        fileChannel.position(fileOffset)
        val buffer = ByteBuffer.wrap(array, arrayOffset, byteCount)
        var totalBytesRead = 0
        // The loop keeps reading until the range is full or the channel ends. It returns -1 only
        // when end of file comes before any byte is read, and otherwise returns the partial count.
        while (totalBytesRead < byteCount) {
            val bytesRead = fileChannel.read(buffer)
            if (bytesRead == -1) {
                return if (totalBytesRead == 0) -1 else totalBytesRead
            }
            totalBytesRead += bytesRead
        }
        return totalBytesRead
    }

    @Synchronized
    override fun write(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int) {
        fileChannel.position(fileOffset)
        val buffer = ByteBuffer.wrap(array, arrayOffset, byteCount)
        fileChannel.write(buffer)
    }

    @Synchronized
    override fun flush() {
        // Passing true also forces file metadata, not only the content, to storage.
        fileChannel.force(true)
    }

    @Synchronized
    override fun close() {
        fileChannel.close()
    }
}
