/*
 * These tests check the range guard for array slices and the hex-string extensions on Long, Int
 * and Byte.
 */
package app.plugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BufferUtilTest {

    @Test
    fun checkOffsetAndCountRejectsRangesOutsideTheArray() {
        // An end exactly at the size is allowed: 4 + 6 = 10, and offset 10 with count 0 is an
        // empty slice at the end.
        checkOffsetAndCount(10, 4, 6)
        checkOffsetAndCount(10, 10, 0)
        // 4 + 7 = 11 runs past 10, and the message reports all three inputs.
        val e = assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkOffsetAndCount(10, 4, 7) }
        assertEquals("size=10 offset=4 byteCount=7", e.message)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkOffsetAndCount(10, 11, 0) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkOffsetAndCount(10, -1, 1) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { checkOffsetAndCount(10, 0, -1) }
    }

    @Test
    fun hexFormattingDropsLeadingZerosExceptForBytes() {
        assertEquals("0", 0L.toHexString())
        assertEquals("1a", 0x1AL.toHexString())
        assertEquals("ffffffffffffffff", (-1L).toHexString())
        assertEquals("0", 0.hexString)
        assertEquals("80000000", Int.MIN_VALUE.hexString)
        // Bytes keep two digits, so 0x0F prints as "0f" while 0L prints as "0".
        assertEquals("0f", 0x0F.toByte().toHexString())
        assertEquals("ff", (-1).toByte().toHexString())
    }
}
