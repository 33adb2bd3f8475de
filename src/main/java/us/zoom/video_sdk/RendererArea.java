/*
 * Describes an integer rectangle by its left and top corner and its width and height, with right
 * and bottom derived as sums. Setters and set change it in place, while offsetBy, scaleAround and
 * clone return new areas; equality and hashing use all four fields.
 */
package us.zoom.video_sdk;

import java.util.Objects;

/**
 * 영역 정의 클래스를 제공한다.
 */
public class RendererArea {

    public int left;
    public int top;
    public int width;
    public int height;

    public RendererArea() {}

    public RendererArea(int left, int top, int width, int height) {
        set(left, top, width, height);
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void set(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void copyFrom(RendererArea zmRendererArea) {
        this.left = zmRendererArea.getLeft();
        this.top = zmRendererArea.getTop();
        this.width = zmRendererArea.getWidth();
        this.height = zmRendererArea.getHeight();
    }


    /**
     * Only the all-zero area counts as empty; an area of zero width at (5, 5) is not empty here,
     * though contains rejects every point in it.
     */
    public boolean isEmpty() {
        return this.left == 0 && this.top == 0 && this.width == 0 && this.height == 0;
    }

    public void setEmpty() {
        set(0, 0, 0, 0);
    }


    /**
     * This edge lies outside the area for contains: left 10 and width 5 give right 15, with x from
     * 10 to 14 inside.
     */
    public int getRight() {
        return this.left + this.width;
    }

    public int getBottom() {
        return this.top + this.height;
    }

    public RendererArea offsetBy(int dx, int dy, int dWidth, int dHeight) {
        return new RendererArea(this.left + dx, this.top + dy, this.width + dWidth, this.height + dHeight);
    }

    /**
     * Scales width and height by the factor while the clamped center keeps its relative spot. For
     * left 0, top 0, size 100 and scale 2 about (50, 50): delta 1 gives left -50, top -50 and size
     * 200, so x 50 stays halfway across.
     */
    public RendererArea scaleAround(double scale, float centerX, float centerY) {
        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        // Clamp the scaling center into the area
        if (centerX <= left) {
            centerX = left;
        } else if (centerX >= right) {
            centerX = right;
        }
        if (centerY <= top) {
            centerY = top;
        } else if (centerY >= bottom) {
            centerY = bottom;
        }
        double scaleDelta = scale - 1.0d;
        // The int casts truncate toward zero, so fractional positions and sizes are dropped, not
        // rounded.
        return new RendererArea((int) (left - (centerX - left) * scaleDelta), (int) (top - (centerY - top) * scaleDelta), (int) (getWidth() * scale), (int) (getHeight() * scale));
    }


    @Override
    public RendererArea clone() {
        RendererArea zmRendererArea = new RendererArea();
        zmRendererArea.set(this.left, this.top, this.width, this.height);
        return zmRendererArea;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RendererArea zmRendererArea = (RendererArea) obj;
        return this.left == zmRendererArea.left && this.top == zmRendererArea.top && this.width == zmRendererArea.width && this.height == zmRendererArea.height;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.left, this.top, this.width, this.height);
    }

    @Override
    public String toString() {
        return "ZmRendererArea{mLeft=" + this.left + ", mTop=" + this.top + ", mWidth=" + this.width + ", mHeight=" + this.height + '}';
    }

    public boolean contains(int x, int y) {
        int left = this.left;
        int right = this.width + left;
        int top = this.top;
        int bottom = this.height + top;
        // The first two tests reject zero or negative width and height, so such an area contains
        // no point.
        return left < right && top < bottom && x >= left && x < right && y >= top && y < bottom;
    }
}
