/*
 * Immutable holder of a ZIP end record's entry count, central directory offset and comment length.
 */
package app.plugin

class EndOfCentralDirectory(
  val entryCount: Long,
  val centralDirectoryOffset: Long,
  val commentByteCount: Int,
)
