package us.zoom.sdk;

/**
 * The values of the deprecated ZoomVideoSDKPhoneHelper.inviteByPhone(code, phoneNumber, name).
 */
public class ZoomVideoSDKInvitePhoneUserInfo {
    public String countryCode;
    public String phoneNumber;
    public String name;
}
