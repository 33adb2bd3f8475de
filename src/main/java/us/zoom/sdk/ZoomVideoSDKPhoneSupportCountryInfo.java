/*
 * One country offered for phone features, given by ID, name and code.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKPhoneSupportCountryInfo {
    String getCountryID();

    String getCountryName();

    String getCountryCode();
}
