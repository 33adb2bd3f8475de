package us.zoom.sdk;

/**
 * Share streams report the same figures as video streams.
 */
public interface ZoomVideoSDKShareStatisticInfo extends ZoomVideoSDKVideoStatisticInfo {
}
