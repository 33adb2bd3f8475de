/*
 * Adapts the public phone-helper interface onto static native bridge calls, fetching the helper
 * handle from IZoomVideoSDK.getPhoneHelper() anew on every call instead of keeping it in a field.
 * Invite, cancel and support queries return the native result unchanged, while the status query
 * converts its integer through JNIMappingHelper. The two list queries get a list of long handles
 * from the native layer, read each field through per-handle accessors and copy the values into
 * plain Java objects.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKInvitePhoneUserInfo;
import us.zoom.sdk.ZoomVideoSDKPhoneHelper;
import us.zoom.sdk.ZoomVideoSDKPhoneStatus;
import us.zoom.sdk.ZoomVideoSDKPhoneSupportCountryInfo;
import us.zoom.sdk.ZoomVideoSDKSessionDialInNumberInfo;

public class ZoomVideoSDKPhoneHelperImpl implements ZoomVideoSDKPhoneHelper {
    private static final String TAG = "ZoomVideoSDKPhoneHelperImpl";

    @Override
    public int cancelInviteByPhone() {
        return IZoomVideoSDKPhoneHelper.cancelInviteByPhone(IZoomVideoSDK.getPhoneHelper());
    }

    @Override
    public ZoomVideoSDKPhoneStatus getInviteByPhoneStatus() {
        int ret = IZoomVideoSDKPhoneHelper.getInviteByPhoneStatus(IZoomVideoSDK.getPhoneHelper());
        // The native status arrives as an int and JNIMappingHelper turns it into the public enum.
        return JNIMappingHelper.mappingPhoneStatus(ret);
    }

    @Override
    public List<ZoomVideoSDKSessionDialInNumberInfo> getSessionDialInNumbers() {
        List<Long> ids = IZoomVideoSDKPhoneHelper.getSessionDialInNumbers(IZoomVideoSDK.getPhoneHelper());
        List<ZoomVideoSDKSessionDialInNumberInfo> infos = new ArrayList<>();
        // Each id is a native handle, and the fields are read from it one at a time.
        for (long id : ids) {
            // Argument order matches the constructor: country id, code, name, number, display
            // number, mapped dial type, then the dedicated flag.
            ZoomVideoSDKSessionDialInNumberInfo info = new ZoomVideoSDKSessionDialInNumberInfoImpl(
                    IZoomVideoSDKSessionDialInNumberInfo.getCountryId(id),
                    IZoomVideoSDKSessionDialInNumberInfo.getCountryCode(id),
                    IZoomVideoSDKSessionDialInNumberInfo.getCountryName(id),
                    IZoomVideoSDKSessionDialInNumberInfo.getNumber(id),
                    IZoomVideoSDKSessionDialInNumberInfo.getDisplayNumber(id),
                    JNIMappingHelper.mappingDialType(IZoomVideoSDKSessionDialInNumberInfo.getType(id)),
                    IZoomVideoSDKSessionDialInNumberInfo.isDedicateID(id));
            infos.add(info);
        }
        return infos;
    }

    @Override
    public List<ZoomVideoSDKPhoneSupportCountryInfo> getSupportCountryInfo() {
        List<Long> ids = IZoomVideoSDKPhoneHelper.getSupportCountryInfo(IZoomVideoSDK.getPhoneHelper());
        List<ZoomVideoSDKPhoneSupportCountryInfo> infos = new ArrayList<>();
        for (long id : ids) {
            // This constructor takes country ID, then name, then code, which is not the order used
            // for dial-in numbers, so check it when touching either call.
            ZoomVideoSDKPhoneSupportCountryInfo info = new ZoomVideoSDKPhoneSupportCountryInfoImpl(IZoomVideoSDKPhoneSupportCountryInfo.getCountryID(id), IZoomVideoSDKPhoneSupportCountryInfo.getCountryName(id), IZoomVideoSDKPhoneSupportCountryInfo.getCountryCode(id));
            infos.add(info);
        }
        return infos;
    }

    @Override
    public int inviteByPhone(String countryCode, String phoneNumber, String userName) {
        // The three strings go to native as given, and the int result code is returned without
        // mapping.
        return IZoomVideoSDKPhoneHelper.inviteByPhone(IZoomVideoSDK.getPhoneHelper(), countryCode, phoneNumber, userName);
    }

    @Override
    public int invitePhoneUser(ZoomVideoSDKInvitePhoneUserInfo phoneUserInfo) {
        // The caller's info object is handed to native as it is, with no Java-side checks.
        return IZoomVideoSDKPhoneHelper.invitePhoneUser(IZoomVideoSDK.getPhoneHelper(), phoneUserInfo);
    }

    @Override
    public boolean isSupportPhoneFeature() {
        return IZoomVideoSDKPhoneHelper.isSupportPhoneFeature(IZoomVideoSDK.getPhoneHelper());
    }
}
