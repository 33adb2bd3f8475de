/*
 * Adapts a BufferedSource to java.io.InputStream by reading from its buffer. The buffer is
 * refilled from the underlying source only when it is empty, in chunks of up to 8192 bytes. Every
 * method checks the closed flag first, and close and toString delegate to the wrapped source.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import java.io.IOException
import java.io.InputStream
import okio.RealBufferedSource

internal class BufferedSourceInputStream(
    private val bufferedSource: RealBufferedSource
) : InputStream() {
    override fun read(): Int {
        if (bufferedSource.closed) throw IOException("closed")

        if (bufferedSource.buffer.size == 0L && bufferedSource.source.read(
                bufferedSource.buffer,
                8192L
            ) == -1L
        ) {
            return -1
        }
        // Masking maps a signed byte into 0..255, so a data byte of -1 reads as 255 and cannot be
        // mistaken for end of stream.
        return bufferedSource.buffer.readByte() and 0xff
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        if (bufferedSource.closed) throw IOException("closed")
        // Bounds are checked before any refill, so bad arguments throw without consuming source
        // data.
        checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())

        if (bufferedSource.buffer.size == 0L && bufferedSource.source.read(
                bufferedSource.buffer,
                8192L
            ) == -1L
        ) {
            return -1
        }
        return bufferedSource.buffer.read(data, offset, byteCount)
    }

    override fun available(): Int {
        if (bufferedSource.closed) {
            throw IOException("closed")
        }
        // Counts only bytes already buffered, clamped to Int.MAX_VALUE because the buffer size is
        // a Long.
        return minOf(bufferedSource.buffer.size, Int.MAX_VALUE.toLong()).toInt()
    }

    override fun close() = bufferedSource.close()

    override fun toString() = "${bufferedSource}.inputStream()"
}
