package us.zoom.video_sdk;

import android.graphics.Bitmap;

/** Callback of a camera capture: the picture taken and the preview size. */
public interface i0 {
    void onPictureTaken(Bitmap bitmap, int previewWidth, int previewHeight);
}
