/*
 * Wraps any Sink in a BufferedSource2 by passing it to that class's constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import okio.RealBufferedSink as BufferedSource2
import okio.Sink

internal fun Sink.toBufferedSource(): BufferedSource2 = BufferedSource2(this)
