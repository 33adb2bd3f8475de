/*
 * Gives BaseRange a concrete form whose constructors set the lower and upper bounds and whose
 * overrides store a threshold and set a done flag. The no-argument constructor falls back to the
 * range 0 to 5.
 */
package us.zoom.video_sdk;

public final class IntRange extends BaseRange {

    public static final int DEFAULT_LOW = 0;
    public static final int DEFAULT_UP = 5;

    public IntRange() {
        this(DEFAULT_LOW, DEFAULT_UP);
    }

    public IntRange(int low, int up) {
        this.lower = low;
        this.upper = up;
    }

    @Override
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void markDone() {
        this.done = true;
    }


}
