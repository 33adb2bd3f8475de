/*
 * Implements the read end of a Pipe. The buffer, closed flags, cancellation flag and condition all
 * live in the shared Pipe and are touched only while holding pipe.lock. read blocks on the pipe's
 * condition until bytes arrive or the sink closes. close marks this side closed and wakes every
 * waiter.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import java.io.IOException
import kotlin.concurrent.withLock
import okio.Buffer
import okio.Pipe
import okio.Source
import okio.Timeout

internal class PipeSource(
    private val pipe: Pipe
) : Source {

    private val timeout: Timeout = Timeout()

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        pipe.lock.withLock {
            // Reading after this source was closed throws IllegalStateException with the message
            // "closed".
            check(!pipe.sourceClosed) { "closed" }

            if (pipe.canceled) throw IOException("canceled")

            // Block until the sink side writes data or is closed.
            while (pipe.buffer.size == 0L) {
                // An empty buffer with a closed sink means end of stream, reported as -1.
                if (pipe.sinkClosed) return -1L

                timeout.awaitSignal(pipe.condition)

                // Cancellation is checked again after waking, since a cancel may be what signalled
                // the condition.
                if (pipe.canceled) throw IOException("canceled")
            }

            return pipe.buffer.read(sink, byteCount).also {
                // Other threads waiting on the shared condition are woken so they can re-check the
                // pipe now that bytes were removed.
                pipe.condition.signalAll()
            }
        }
    }

    override fun close() {
        pipe.lock.withLock {
            pipe.sourceClosed = true
            pipe.condition.signalAll()
        }
    }

    override fun timeout(): Timeout = timeout
}
