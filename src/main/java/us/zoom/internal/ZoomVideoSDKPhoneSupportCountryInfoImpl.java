/*
 * Immutable value for one country offered for phone support, with its id, name and code set once
 * in the constructor.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKPhoneSupportCountryInfo;

public class ZoomVideoSDKPhoneSupportCountryInfoImpl implements ZoomVideoSDKPhoneSupportCountryInfo {
    private final String countryID;
    private final String countryName;
    /**
     * Kept as the String given, with no format check.
     */
    private final String countryCode;

    public ZoomVideoSDKPhoneSupportCountryInfoImpl(String countryID, String countryName, String countryCode) {
        this.countryID = countryID;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    @Override
    public String getCountryID() {
        return countryID;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }
}
