/*
 * Static wrappers over native document, video-effects and multi-stream helpers, each addressed by
 * a raw long handle. Most wrappers treat a handle of 0 as absent and return a neutral value before
 * any native call: an empty string for document IDs, false for boolean queries, and nothing for
 * void calls.
 */
package us.zoom.internal;

public class IZoomVideoSDKInternalHelper {
    private static native String getActiveDocIDImpl(long docHelper) ;
    public static String getActiveDocID(long docHelper) {
        // A 0 handle returns the empty string right away, so the native method is never reached
        // without a doc helper. getExpectDocID below uses the same rule.
        if (docHelper == 0) {
            return "";
        }
        return getActiveDocIDImpl(docHelper);
    }

    private static native String getExpectDocIDImpl(long docHelper) ;
    public static String getExpectDocID(long docHelper) {
        if (docHelper == 0) {
            return "";
        }
        return getExpectDocIDImpl(docHelper);
    }

    private static native void openCanvasImpl(String doc_id, long docHelper) ;
    public static void openCanvas(String doc_id, long docHelper) {
        // A 0 handle or a null doc_id makes the call return silently, and the caller gets no sign
        // that nothing was opened.
        if (docHelper == 0 || doc_id == null) {
            return ;
        }
        openCanvasImpl(doc_id, docHelper);
    }

    private static native boolean isPresentingWhiteboardImpl(long docHelper) ;
    public static boolean isPresentingWhiteboard(long docHelper) {
        if (docHelper == 0) {
            return false;
        }
        return isPresentingWhiteboardImpl(docHelper);
    }

    private static native void updateWhiteBoardCustomizedFeatureImpl(long docHelper) ;
    public static void updateWhiteBoardCustomizedFeature(long docHelper) {
        if (docHelper == 0) {
            return ;
        }
        updateWhiteBoardCustomizedFeatureImpl(docHelper);
    }

    private static native int setVideoMaskImpl(String maskPath, String effectsName, long videoEffetsHelper) ;
    /**
     * This call has no zero-handle guard, unlike the document calls above. The path, the name and
     * the handle all go straight to native code, and the int comes back as is.
     */
    public static int setVideoMask(String maskPath, String effectsName, long videoEffetsHelper) {
        return setVideoMaskImpl(maskPath, effectsName, videoEffetsHelper);
    }

    private static native boolean isVideoEffectsInUseImpl(long videoEffectsHelper) ;
    public static boolean isVideoEffectsInUse(long videoEffectsHelper) {
        if (videoEffectsHelper == 0) {
            return false;
        }
        return isVideoEffectsInUseImpl(videoEffectsHelper);
    }

    private static native boolean rotateMultiStreamVideoImpl(long multiStreamHelper, String streamId, int rotation) ;
    /**
     * This call is also unguarded: the handle, a possibly null streamId and any rotation int are
     * handed to native code without a range check.
     */
    public static boolean rotateMultiStreamVideo(long multiStreamHelper, String streamId, int rotation) {
        return rotateMultiStreamVideoImpl(multiStreamHelper, streamId, rotation);
    }

}
