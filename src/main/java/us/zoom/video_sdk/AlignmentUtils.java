/*
 * Packs two 16-bit fields into one int alignment value. getLowBits keeps bits 0 to 15 and
 * getHighBits keeps bits 16 to 31, both in place and unshifted. For FLAG_BIT18_LOW2 (0x40004),
 * getLowBits gives 4 and getHighBits gives 0x40000.
 */
package us.zoom.video_sdk;

public class AlignmentUtils {
    public static final int ALIGN_NONE           = 0;

    /**
     * getHighBits does not shift its result. Shifting right by SHIFT_BITS turns 0x40000 into 4.
     */
    public static final int SHIFT_BITS = 16;

    /** 第1个 16 位 */
    public static final int LOW_MASK           = (1 << 16) - 1;

    /** 第2个 16 位 */
    public static final int HIGH_MASK           = ~LOW_MASK;

    public static final int FLAG_BIT0 = 1;
    public static final int FLAG_BIT1 = 1 << 1;
    public static final int FLAG_BIT2 = 1 << 2;


    public static final int FLAG_BIT16 = 1 << 16;
    public static final int FLAG_BIT17 = 1 << 17;
    public static final int FLAG_BIT18 = 1 << 18;
    public static final int FLAG_BIT18_LOW2 = FLAG_BIT18 | FLAG_BIT2;

    public static int getLowBits(int align) {
        return align & LOW_MASK;
    }
    public static int getHighBits(int align) {
        return align & HIGH_MASK;
    }
}
