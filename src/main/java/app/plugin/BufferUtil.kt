/*
 * Low-level byte helpers: bounds checking, range comparison, byte-order reversal, bit rotation,
 * sign-aware Byte arithmetic and hex formatting of numbers and bytes. Two private singletons serve
 * as defaults. One is a sentinel Int that callers pass as a byte count to mean the whole array or
 * ByteString. The other is a shared UnsafeCursor that resolveCursor swaps for a fresh one. The hex
 * formatters fill a fixed-width char array nibble by nibble from HexDigits.chars and then drop
 * leading '0' characters, while the Byte extensions widen to Int or Long before masking or
 * shifting.
 */
package app.plugin

import okio.Buffer.UnsafeCursor
import okio.ByteString

/**
 * Compared by identity in resolveCursor, which never returns it, so a caller that passes it gets
 * its own new cursor.
 */
private val NONE_CURSOR = UnsafeCursor()

/**
 * Sentinel byte count: the resolve functions below replace it with the full size of the array or
 * ByteString and pass every other value through.
 */
private val UNSET_INT = -0x499602D2

fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) = run {
    // OR-ing the two values gives a negative result when either one has its sign bit set, so one
    // test rejects both negative inputs. Using the subtraction form avoids the overflow that
    // offset + count could hit. Example: size 10, offset 4, count 7 leaves 6 bytes, fewer than 7,
    // so it throws.
    if ((offset or count) < 0L || offset > arrayLength || arrayLength - offset < count) {
        throw ArrayIndexOutOfBoundsException(
            String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count)
        )
    }
}

/**
 * These overloads let a Long and an Int be mixed by widening the Int before comparing.
 */
internal fun minOf(a: Long, b: Int): Long = Math.min(a, b.toLong())

internal fun minOf(a: Int, b: Long): Long = Math.min(a.toLong(), b)

internal fun rangeEquals(
    a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int,
): Boolean {
    // There is no bounds check here, so both ranges must lie inside their arrays or the indexing
    // throws ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

/**
 * Swaps the two bytes, so 0x1234 becomes 0x3412. Masking before shifting keeps sign bits out of
 * the result.
 */
internal fun Short.reverseBytes(): Short =
    ((((toInt() and 0xff) shl 8) or ((toInt() and 0xff00) ushr 8)).toShort())

/**
 * Moves each byte to its mirrored position, so 0x11223344 becomes 0x44332211. The top byte uses
 * ushr so no sign bits are shifted in.
 */
internal fun Int.reverseBytes(): Int =
    (((and(0xff) shl 24) or (and(0xff00) shl 8) or (and(
        0xff0000
    ) ushr 8) or (ushr(24))))

/**
 * Mirrors all eight bytes, so 0x0102030405060708 becomes 0x0807060504030201. Each byte is masked
 * before its shift and the top one uses ushr.
 */
internal fun Long.reverseBytes(): Long =
    (and(0xffL) shl 56) or
            (and(0xff00L) shl 40) or
            (and(0xff0000L) shl 24) or
            (and(0xff000000L) shl 8) or
            (and(0xff00000000L) ushr 8) or
            (and(0xff0000000000L) ushr 24) or
            (and(0xff000000000000L) ushr 40) or
            (ushr(56))


/**
 * Widening to Int before shifting sign-extends, so a negative byte stays negative: -16 shifted
 * right by 4 gives -1.
 */
internal fun Byte.shr(bitCount: Int): Int = toInt() shr bitCount

/**
 * Both operands are masked to 0..255 before the xor, and the result is narrowed back to a Byte.
 */
internal fun Byte.xor(other: Byte): Byte = (and(0xff) xor other.and(0xff)).toByte()

internal fun Byte.and(other: Long): Long = toLong() and other

internal infix fun Byte.and(other: Int): Int = toInt() and other

internal fun Byte.shl(bitCount: Int): Int = toInt() shl bitCount


/**
 * Shifts of complementary widths carry the bits that fall off one end around to the other end.
 * Rotating 0x1L right by 4 gives 0x1000000000000000.
 */
internal fun Long.rotateRight(shiftBitCount: Int): Long =
    shl(64 - shiftBitCount) or ushr(shiftBitCount)

/**
 * Same rotation idea to the left: rotating 0x80000001 left by 1 gives 1 from the ushr and 2 from
 * the shl, so the result is 3.
 */
internal fun Int.rotateLeft(shiftBitCount: Int): Int = ushr(32 - shiftBitCount) or shl(shiftBitCount)

internal fun Int.and(other: Long): Long = toLong().and(other)

internal fun Long.toHexString(): String {
    // firstNotNullOf below throws NoSuchElementException when every slot is '0', so zero is
    // answered up front.
    if (this == 0L) {
        return "0"
    }
    val lastIndex = 16
    val arr = CharArray(lastIndex)
    // Slot 0 holds the most significant nibble (bits 60 to 63), and each later slot holds the next
    // four bits down.
    arr[0] = HexDigits.chars[(ushr(60) and 0xf).toInt()]
    arr[1] = HexDigits.chars[(ushr(56) and 0xf).toInt()]
    arr[2] = HexDigits.chars[(ushr(52) and 0xf).toInt()]
    arr[3] = HexDigits.chars[(ushr(48) and 0xf).toInt()]
    arr[4] = HexDigits.chars[(ushr(44) and 0xf).toInt()]
    arr[5] = HexDigits.chars[(ushr(40) and 0xf).toInt()]
    arr[6] = HexDigits.chars[(ushr(36) and 0xf).toInt()]
    arr[7] = HexDigits.chars[(ushr(32) and 0xf).toInt()]
    arr[8] = HexDigits.chars[(ushr(28) and 0xf).toInt()]
    arr[9] = HexDigits.chars[(ushr(24) and 0xf).toInt()]
    arr[10] = HexDigits.chars[(ushr(20) and 0xf).toInt()]
    arr[11] = HexDigits.chars[(ushr(16) and 0xf).toInt()]
    arr[12] = HexDigits.chars[(ushr(12) and 0xf).toInt()]
    arr[13] = HexDigits.chars[(ushr(8) and 0xf).toInt()]
    arr[14] = HexDigits.chars[(ushr(4) and 0xf).toInt()]
    arr[15] = HexDigits.chars[(and(0xf)).toInt()]
    // Index of the first slot that is not '0', where the returned string begins. For 0x1A only
    // slots 14 and 15 come from nonzero nibbles, so the result has two characters.
    val slice = (set@ { index: Int ->
        if (arr[index] != '0') {
            return@set index
        }
        null
    }).let {
        (0 until lastIndex).firstNotNullOf(it)
    }
    return arr.concatToString(slice, lastIndex)
}

/**
 * Always returns two characters, high nibble first, with no trimming. For the byte -1 the shift
 * gives -1 and the 0x0f mask turns it into 15, so both characters come from index 15.
 */
internal fun Byte.toHexString(): String = charArrayOf(
    HexDigits.chars[(shr(0x04) and 0x0f)], HexDigits.chars[(and(0x0f))]
).concatToString()

internal fun ByteArray.resolveArraySize(byteCount: Int): Int {
    return if (byteCount == UNSET_INT) {
        size
    } else {
        byteCount
    }
}

internal val Int.hexString: String
    get() {
        // Zero is handled here, so the search below always finds a non-'0' slot.
        if (this == 0) {
            return "0"
        }
        val length = 8
        val empty = CharArray(length)
        empty[0] = HexDigits.chars[(ushr(28) and 0xf)]
        empty[1] = HexDigits.chars[(ushr(24) and 0xf)]
        empty[2] = HexDigits.chars[(ushr(20) and 0xf)]
        empty[3] = HexDigits.chars[(ushr(16) and 0xf)]
        empty[4] = HexDigits.chars[(ushr(12) and 0xf)]
        empty[5] = HexDigits.chars[(ushr(8) and 0xf)]
        empty[6] = HexDigits.chars[(ushr(4) and 0xf)]
        empty[7] = HexDigits.chars[(and(0xf))]
        // result starts at length, so an all-'0' array would yield an empty string, but a zero
        // value never reaches this point.
        val slice = {
            var result = length
            for (i in 0 until length) {
                if (empty[i] != '0') {
                    result = i
                    break
                }
            }
            result
        }()

        return empty.concatToString(slice, length)
    }

/**
 * Identity rather than equality is tested, so only the shared default is replaced by a new
 * UnsafeCursor and any other cursor comes back unchanged.
 */
internal fun resolveCursor(unsafeCursor: UnsafeCursor): UnsafeCursor {
    return if (unsafeCursor === NONE_CURSOR) UnsafeCursor() else unsafeCursor
}

internal val noneCursor: UnsafeCursor get() = NONE_CURSOR

internal val unsetInt: Int get() = UNSET_INT

/**
 * The sentinel means the whole ByteString, measured by intSize.
 */
internal fun ByteString.resolveBufferSize(byteCount: Int): Int {
    return if (byteCount == UNSET_INT) {
        intSize
    } else {
        byteCount
    }
}

internal fun noOp() {}
