/*
 * Wraps a byte source in an inflating source, creating a new default inflater on each call that
 * passes none.
 */
package app.plugin

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source

/**
 * Extension: Source.inflateSource(inflater: Inflater = Inflater()): InflaterSource
 */
fun Source.inflateSource(inflater: Inflater = Inflater()): InflaterSource {
    return InflaterSource(this, inflater)
}
