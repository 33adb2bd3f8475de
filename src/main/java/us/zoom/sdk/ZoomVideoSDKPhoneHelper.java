package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKPhoneHelper {

    /** @deprecated Please use invitePhoneUser().
     *
     * call to someone by phone
     *
     * @param code Country code ,"+1"or "1".
     *
     * @param phoneNumber Phone number.
     *
     * @param name Call name.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     * Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    @Deprecated
    public int inviteByPhone(String code,String phoneNumber,String name);

    /**
     * @brief Invite a phone user to a session.
     * @param inviteInfo The information for the phone user to be invited.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         If the function fails, the return value is the error code.
     */
    public int invitePhoneUser(ZoomVideoSDKInvitePhoneUserInfo inviteInfo);


    /**
     * call for cancel call by phone.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     * Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int cancelInviteByPhone();

    /**
     * get call by phone current status
     * @return ZoomVideoSDKPhoneStatus
     */
    public ZoomVideoSDKPhoneStatus getInviteByPhoneStatus();

    /**
     *get a List inferface of "ZoomVideoSDKPhoneSupportCountryInfo"
     * @return List<ZoomVideoSDKPhoneSupportCountryInfo>
     * @br if call by phone
     * featuure not supported,it will return an empty List.
     */
    public List<ZoomVideoSDKPhoneSupportCountryInfo> getSupportCountryInfo();

    /**
     * @brief whether support phone feautre
     * @return When support this feature, return true,otherwise return false;
     */
    public boolean isSupportPhoneFeature();

    /**
     * @brief get DialIn Numbers
     *
     * @return List of Dial-in numbers, including the toll-free numbers
     */
    public List<ZoomVideoSDKSessionDialInNumberInfo> getSessionDialInNumbers();
}
