package us.zoom.libtools.screenshot;

/** The kinds of screen shot a capturer takes (none is named by the code here). */
public enum ShotType {
}
