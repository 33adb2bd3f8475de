/*
 * Holds fixed build switches and version strings for other code to read; every field except
 * analyticsEnabled is a compile-time constant.
 */
package us.zoom.video_sdk;

public class BuildFlags {
    public static final boolean analyticsEnabled;
    public static final int buildChannel = 0;
    public static final String buildVersion = "66.6.64722.0907";
    public static final boolean crashReportEnabled = false;
    public static final boolean debugLogs = false;
    public static final boolean devMode = true;
    public static final boolean forceUpdate = false;
    public static final boolean logEnabled = false;
    public static final boolean mockServer = false;
    public static final boolean profilingEnabled = false;
    public static final String versionString = "66.6.64722.0907";
    public static final boolean releaseBuild = true;
    public static final boolean testMode = false;
    public static final boolean betaBuild = false;
    public static final boolean internalBuild = false;

    static {
        // This field is assigned in a static initializer rather than at its declaration, so it is
        // not a compile-time constant: other classes read it at run time instead of inlining its
        // value.
        analyticsEnabled = true;
    }
}
