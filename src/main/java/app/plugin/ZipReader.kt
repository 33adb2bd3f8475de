/*
 * Reads the fields of a ZIP record from an okio source. ZIP stores its numbers little-endian, so
 * readLong reads eight bytes low byte first.
 */
package app.plugin

import okio.BufferedSource

class ZipReader(private val source: BufferedSource) {
    fun readLong(): Long = source.readLongLe()
}
