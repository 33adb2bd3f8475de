/*
 * Holds one text span: start and end offsets, a drawable resource id, a type, an index, and the
 * two strings read through getShortCut and getRepStr. Each constructor fills a different set of
 * fields. Fields a constructor skips keep Java's default of 0, and the two final strings are
 * assigned in every constructor.
 */
package us.zoom.video_sdk;

public class SpanInfo {

    public int start;
    public int end;

    public int drawResource;
    public int type;
    public int index;
    public final String repStr;

    public final String shortCut;

    public int getType() {
        return this.type;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public int getDrawResource() {
        return this.drawResource;
    }

    public SpanInfo(int start, int end, int drawResource, int type, int index, String shortCut, String repstr) {
        this.start = start;
        this.end = end;
        this.drawResource = drawResource;
        this.type = type;
        this.index = index;
        this.shortCut = shortCut;
        this.repStr = repstr;
    }

    /**
     * Sets both strings to "", and type and index stay 0.
     */
    public SpanInfo(int start, int end, int drawResource) {
        this.start = start;
        this.end = end;
        this.drawResource = drawResource;
        this.shortCut = "";
        this.repStr = "";
    }

    public SpanInfo(int start, int end) {
        this.start = start;
        this.end = end;
        this.shortCut = "";
        this.repStr = "";
    }

    /**
     * start and end stay 0 until the public fields are set.
     */
    public SpanInfo(int drawResource, int type, int index, String shortCut, String repstr) {
        this.drawResource = drawResource;
        this.type = type;
        this.index = index;
        this.shortCut = shortCut;
        this.repStr = repstr;
    }

    public int getIndex() {
        return this.index;
    }

    public String getShortCut() {
        return this.shortCut;
    }

    public String getRepStr() {
        return this.repStr;
    }
}
