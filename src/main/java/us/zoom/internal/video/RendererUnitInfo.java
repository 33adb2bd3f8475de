package us.zoom.internal.video;

import us.zoom.video_sdk.RendererArea;

/** A render unit's area (left, top, width, height): the video SDK's RendererArea. */
public class RendererUnitInfo extends RendererArea {

    public RendererUnitInfo(int left, int top, int width, int height) {
        super(left, top, width, height);
    }
}
