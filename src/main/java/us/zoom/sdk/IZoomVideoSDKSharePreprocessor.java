/*
 * Single-method callback that is handed captured raw data as an Android Bitmap, one call per
 * delivered bitmap.
 */
package us.zoom.sdk;

import android.graphics.Bitmap;

public interface IZoomVideoSDKSharePreprocessor {
   void onCapturedRawDataReceived(Bitmap bitmap);
}
