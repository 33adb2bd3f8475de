/*
 * Wraps a byte source in an inflating source, creating a new default inflater on each call that
 * passes none.
 */
package app.plugin

import java.util.zip.Inflater
import okio.InflaterSource as InflatingSource
import okio.Source as ByteSource

/**
 * Extension: ByteSource.inflateSource(inflater: Inflater = Inflater()): InflatingSource
 */
fun ByteSource.inflateSource(inflater: Inflater = Inflater()): InflatingSource {
    return InflatingSource(this, inflater)
}
