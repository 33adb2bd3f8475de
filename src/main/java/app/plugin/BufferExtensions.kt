/*
 * Wraps any Sink in a RealBufferedSink by passing it to that class's constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.plugin

import okio.RealBufferedSink
import okio.Sink

internal fun Sink.toBufferedSink(): RealBufferedSink = RealBufferedSink(this)
