/*
 * Holds compile-time constants describing the packaged app: its package name, build type and
 * version strings, plus flags marking it as a stable, optimized release rather than a debug,
 * internal, preview or test build.
 */
package us.zoom.video_sdk;

public final class AppBuildInfo {
    public static final boolean isDebugBuild = false;
    public static final String packageName = "us.zoom.videomeetings";
    public static final String buildType = "release";
    public static final String versionName = "2.4.5 (35100)";
    public static final boolean isInternal = false;
    public static final boolean isOptimized = true;
    public static final boolean isPreview = false;
    public static final String fullVersion = "6.6.10.35100";
    public static final boolean isStable = true;
    public static final boolean isTest = false;
}
