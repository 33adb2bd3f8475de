/*
 * Applies one ZIP extra-field record, given its header id and data size, to entry values held in
 * shared Ref cells. Only the zip64 record (id 1) acts: each field still at the 32-bit sentinel
 * takes a 64-bit value read from reader, in record order.
 */
package app.plugin

import java.io.IOException

import kotlin.jvm.internal.Ref

class Zip64ExtraCallback(
  private val zip64Seen: Ref.BooleanRef,
  private val minExtraLength: Long,
  private val uncompressedSize: Ref.LongRef,
  private val reader: ZipReader,
  private val compressedSize: Ref.LongRef,
  private val localHeaderOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {
  override fun invoke(
    headerId: Int,
    size: Long,
  ) {
    if (headerId == 1) {
      // zip64Seen persists across calls, so a second zip64 record in one entry fails.
      if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
      zip64Seen.element = true
      if (size < minExtraLength) {
        throw IOException("bad zip: zip64 extra too short")
      }

      // 0xFFFFFFFF means the real value is stored in the zip64 extra field
      uncompressedSize.element =
        if (uncompressedSize.element == 0xFFFFFFFFL) reader.readLong() else uncompressedSize.element

      compressedSize.element = if (compressedSize.element == 0xFFFFFFFFL) reader.readLong() else compressedSize.element

      localHeaderOffset.element =
        if (localHeaderOffset.element == 0xFFFFFFFFL) reader.readLong() else localHeaderOffset.element
    }
  }
}
