/*
 * Wraps another sink so that each write, flush and close runs inside a bracket of timeout enter
 * and exit calls. When exit reports that the deadline passed, an I/O error is rethrown wrapped as
 * a timeout exception, and a call that succeeded throws a new timeout exception with no cause.
 * Large writes are split into chunks so that the timeout limits each chunk rather than the whole
 * transfer.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import java.io.IOException
import okio.Buffer
import okio.Sink

class AsyncSink internal constructor(
        private val timeout: AsyncTimeout,
        private val sink: Sink
) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a byteCount outside the source size before anything is written; a byteCount of
        // zero skips the loop and writes nothing.
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Pick a prefix of whole segments holding at least 64KiB, or everything that remains.
            var toWrite = 0L
            // The head is non-null here because remaining is positive, so the source still holds
            // bytes.
            var s = source.head!!
            while (toWrite < 0x10000L) {
                val segmentSize = s.limit - s.pos
                toWrite += segmentSize
                // With 8192-byte segments and 100000 remaining, eight segments reach 65536 and the
                // loop stops there; with 20000 remaining, three segments reach 24576, so toWrite
                // is clamped to 20000.
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            timeout.enter()
            try {
                try {
                    sink.write(source, toWrite)
                } catch (e: IOException) {
                    // An I/O failure that coincides with a timeout is reported as a timeout.
                    throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                }
            } catch (e: Throwable) {
                // Any failure, including the wrapped timeout, still calls exit before it
                // propagates, so the timeout is never left entered.
                timeout.exit()
                throw e
            }
            // A write that completed after the deadline still fails, and its bytes are already
            // consumed from the source.
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null)
            }

            remaining -= toWrite
        }
    }

    /**
     * Uses the same bracket as a single write chunk.
     */
    override fun flush() {
        timeout.enter()
        try {
            try {
                sink.flush()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        timeout.enter()
        try {
            try {
                sink.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) {
            throw timeout.newTimeoutException(null)
        }
    }

    override fun timeout() = timeout

    override fun toString() = "AsyncTimeout.sink($sink)"
}
