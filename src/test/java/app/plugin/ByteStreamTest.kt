/*
 * The suppression lets this file name okio's internal RealBufferedSource, which the inflate test
 * casts to. AsyncSink is checked against a timeout and against how it splits a large write.
 * PipeSource is read from and then read again when empty. A deflate sink and an inflate source are
 * joined through BufferedSourceInputStream. Each test builds its own sinks and buffers, so no
 * state is shared between them.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit.MILLISECONDS
import okio.Buffer
import okio.ForwardingSink
import okio.Pipe
import okio.RealBufferedSource
import okio.blackholeSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/*
 * The okio-based helpers: timeouts that pass, chunked writes and a compress and read-back round
 * trip.
 */
class ByteStreamTest {

    @Test
    fun asyncSinkFailsAWriteThatOutlastsItsDeadline() {
        // Each write sleeps 200 ms, four times the 50 ms deadline set below.
        val slowSink = object : ForwardingSink(blackholeSink()) {
            override fun write(source: Buffer, byteCount: Long) {
                Thread.sleep(200)
                super.write(source, byteCount)
            }
        }
        val timeout = AsyncTimeout().apply { timeout(50, MILLISECONDS) }

        // The deadline fires while the inner write is still sleeping, and the write surfaces as an
        // InterruptedIOException whose message is "timeout".
        val e = assertThrows(InterruptedIOException::class.java) {
            AsyncSink(timeout, slowSink).write(Buffer().writeUtf8("late"), 4)
        }
        assertEquals("timeout", e.message)
    }

    @Test
    fun asyncSinkWritesWholeSegmentsOfAtLeast64KiB() {
        val writes = mutableListOf<Long>()
        val counting = object : ForwardingSink(blackholeSink()) {
            override fun write(source: Buffer, byteCount: Long) {
                writes += byteCount
                super.write(source, byteCount)
            }
        }

        // The AsyncTimeout has no deadline set here, so only the chunking is under test.
        AsyncSink(AsyncTimeout(), counting).write(Buffer().write(ByteArray(100_000)), 100_000)

        // 100,000 bytes reach the inner sink as one full 65,536-byte write plus the remaining
        // 34,464.
        assertEquals(listOf(65_536L, 34_464L), writes)
    }

    @Test
    fun pipeSourceReadsWhatThePipeGotAndTimesOutWhenEmpty() {
        val pipe = Pipe(1024)
        // The 50 ms timeout makes a read of an empty pipe fail instead of blocking the test.
        val source = PipeSource(pipe).apply { timeout().timeout(50, MILLISECONDS) }
        pipe.sink.write(Buffer().writeUtf8("hello"), 5)

        val read = Buffer()
        // A read asks for up to 100 bytes but returns only the 5 that are in the pipe.
        assertEquals(5L, source.read(read, 100))
        assertEquals("hello", read.readUtf8())
        assertThrows(InterruptedIOException::class.java) { source.read(read, 100) }
    }

    @Test
    fun deflatedBytesInflateBackThroughTheInputStream() {
        val text = "round trip ".repeat(1000)
        val compressed = Buffer()
        // `use` closes the deflater sink, which ends the compressed stream so the inflater can
        // read it to the end.
        compressed.deflaterSink().toBufferedSink().use { it.writeUtf8(text) }

        val input = BufferedSourceInputStream(compressed.inflateSource().buffer() as RealBufferedSource)

        assertEquals(text, input.readBytes().decodeToString())
        // Once the text is exhausted, read reports end of stream with -1.
        assertEquals(-1, input.read())
    }
}
