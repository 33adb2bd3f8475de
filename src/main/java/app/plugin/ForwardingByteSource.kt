/*
 * Provides a Source that passes read, timeout and close straight to a wrapped delegate.
 * Subclasses override only the calls they want to change.
 */
package app.plugin

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

abstract class ForwardingByteSource(
    @get:JvmName("delegate") val delegate: Source
) : Source {

    /**
     * The error level makes any remaining call to the old getter fail to compile, pointing callers
     * to delegate.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = ReplaceWith("delegate"))
    fun getDelegateLegacy(): Source {
        return delegate
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    /**
     * Gives, for example, "MySource(" followed by the delegate's own toString and ")".
     */
    override fun toString(): String = "${this::class.java.simpleName}($delegate)"
}
