package us.zoom.video_sdk;

/** A range with a threshold that is marked done once reached. */
public abstract class BaseRange {
    public int lower;
    public int upper;
    public int threshold;
    public boolean done;

    public abstract void setThreshold(int threshold);

    public abstract void markDone();
}
