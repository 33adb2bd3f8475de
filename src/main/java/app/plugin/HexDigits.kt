/*
 * The sixteen lowercase hex digits the formatters of BufferUtilKt pick by nibble, and the size of
 * an okio ByteString as the Int that resolveBufferSize puts in place of the sentinel.
 */
package app.plugin

import okio.ByteString

internal object HexDigits {
    val chars = "0123456789abcdef".toCharArray()
}

internal val ByteString.intSize: Int get() = size
