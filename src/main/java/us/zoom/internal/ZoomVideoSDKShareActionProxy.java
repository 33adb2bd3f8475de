/*
 * Keeps one ZoomVideoSDKShareAction per share source id in a static map, so lookups that arrive
 * with different native handles for the same source return the same object, with its handle and
 * user refreshed. The list overload runs each handle through the single-handle lookup.
 * onDestroy(int) drops one entry without destroying the action, and clear destroys every cached
 * action before emptying the map.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ZoomVideoSDKShareActionProxy {
    /**
     * Shared by every caller and keyed by the source id that native code reports for a handle, not
     * by the handle itself.
     */
    private static Map<Integer, ZoomVideoSDKShareAction> shareActionMap = new HashMap<>();

    public static void clear() {
        // The cast holds because getShareAction is the only method that inserts into the map, and
        // it inserts only ZoomVideoSDKShareActionImpl objects.
        for (ZoomVideoSDKShareAction zoomVideoSDKShareAction : shareActionMap.values()) {
            ((ZoomVideoSDKShareActionImpl) zoomVideoSDKShareAction).onDestroy();
        }
        shareActionMap.clear();
    }

    public static List<ZoomVideoSDKShareAction> getShareAction(List<Long> list, ZoomVideoSDKUser zoomVideoSDKUser) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // Zero handles produce null and are skipped, so the result can be shorter than the input.
        // A null or empty input returns the shared empty list instead.
        ArrayList<ZoomVideoSDKShareAction> shareActions = new ArrayList<>(list.size());
        for (Long handle : list) {
            ZoomVideoSDKShareAction shareAction = getShareAction(handle, zoomVideoSDKUser);
            if (shareAction != null) {
                shareActions.add(shareAction);
            }
        }
        return shareActions;
    }

    public static void onDestroy(int shareSource) {
        // Removes the entry only; the action's own onDestroy is not called here.
        shareActionMap.remove(shareSource);
    }

    public static ZoomVideoSDKShareAction getShareAction(long nativeHandle, ZoomVideoSDKUser zoomVideoSDKUser) {
        if (nativeHandle == 0) {
            return null;
        }
        // Native code is queried for the source id before the map lookup. If an action already
        // exists for that id, setNativeHandle rebinds it to this handle and user instead of
        // building a new one.
        int shareSourceId = IZoomVideoSDKShareAction.getShareSourceId(nativeHandle);
        ZoomVideoSDKShareAction zoomVideoSDKShareAction = shareActionMap.get(shareSourceId);
        if (zoomVideoSDKShareAction == null) {
            zoomVideoSDKShareAction = new ZoomVideoSDKShareActionImpl(nativeHandle, zoomVideoSDKUser);
            shareActionMap.put(shareSourceId, zoomVideoSDKShareAction);
        } else {
            ((ZoomVideoSDKShareActionImpl) zoomVideoSDKShareAction).setNativeHandle(nativeHandle, zoomVideoSDKUser);
        }
        return zoomVideoSDKShareAction;
    }
}
