/*
 * Forwards sub-session list calls to the native sub-session helper, and turns the native handles
 * of the committed list into SubSessionKit objects through JNIMappingHelper.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.ZoomVideoSDKSubSessionHelper;

public class ZoomVideoSDKSubSessionHelperImpl implements ZoomVideoSDKSubSessionHelper{

    @Override
    public int commitSubSessionList(List<String> newList) {
        return IZoomVideoSDKSubSessionHelper.commitSubSessionList(IZoomVideoSDK.getSubSessionHelper(), newList);
    }

    @Override
    public int withdrawSubSessionList() {
        return IZoomVideoSDKSubSessionHelper.withdrawSubSessionList(IZoomVideoSDK.getSubSessionHelper());
   }

    @Override
    public List<SubSessionKit> getCommittedSubSessionList() {
        // A null native list gives an empty list rather than null; otherwise each handle is mapped
        // in order and added as returned.
        List<SubSessionKit> result = new ArrayList<>();
        List<Long> data = IZoomVideoSDKSubSessionHelper.getCommittedSubSessionList(IZoomVideoSDK.getSubSessionHelper());
        if(data == null) {
            return result;
        }
        for(Long item:data) {
            SubSessionKit kit = JNIMappingHelper.getSubSessionKit(item);
            result.add(kit);
        }
        return result;
    }

}
