/*
 * Value holder for one dial-in number, filled entirely through the constructor. There are no
 * setters, so each getter returns exactly what was passed in, including null strings.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKDialInNumberType;
import us.zoom.sdk.ZoomVideoSDKSessionDialInNumberInfo;

public class ZoomVideoSDKSessionDialInNumberInfoImpl implements ZoomVideoSDKSessionDialInNumberInfo {
    private boolean isDedicateID;
    private String countryId;
    private String countryCode;
    private String countryName;
    private String number;
    private String displayNumber;
    private ZoomVideoSDKDialInNumberType type;

    /**
     * ZoomVideoSDKPhoneHelperImpl calls this with country id, country code, country name, number,
     * display number, mapped dial type and dedicated flag in that order. Because several
     * parameters are adjacent Strings, swapping two of them still compiles, so keep callers
     * aligned with this order.
     */
    public ZoomVideoSDKSessionDialInNumberInfoImpl(String countryId, String countryCode, String countryName, String number, String displayNumber, ZoomVideoSDKDialInNumberType type, boolean isDedicateID) {
        this.countryId = countryId;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.number = number;
        this.displayNumber = displayNumber;
        this.type = type;
        this.isDedicateID = isDedicateID;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getCountryId() {
        return countryId;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public String getDisplayNumber() {
        return displayNumber;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public ZoomVideoSDKDialInNumberType getType() {
        return type;
    }

    @Override
    public boolean isDedicateID() {
        return isDedicateID;
    }
}
