/*
 * Wraps this Sink in a DeflaterSink, and when no Deflater is passed each call builds a new one at
 * default compression.
 */
package app.plugin

import java.util.zip.Deflater
import okio.DeflaterSink
import okio.Sink

fun Sink.deflaterSink(deflater: Deflater = Deflater()): DeflaterSink =
    DeflaterSink(this, deflater)
