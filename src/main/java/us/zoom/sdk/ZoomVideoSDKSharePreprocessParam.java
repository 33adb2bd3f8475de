package us.zoom.sdk;

import android.content.Intent;
import android.view.View;

/**
 * @brief The param for preprocessing and sharing.
 */
public class ZoomVideoSDKSharePreprocessParam {
    /**
     * @brief The type of your preprocessing task.
     */
    public ZoomVideoSDKSharePreprocessType type;
    /**
     * @brief For ZoomVideoSDKSharePreprocessType_view, you can use a view to start preprocessing.
     */
    public View view;
    /**
     * @brief For ZoomVideoSDKSharePreprocessType_screen, you can input
     * android.media.projection.MediaProjectionManager#createScreenCaptureIntent as data param.
     */
    public Intent data;

    public ZoomVideoSDKSharePreprocessParam(ZoomVideoSDKSharePreprocessType type, View view,Intent data){
        this.type = type;
        this.view = view;
        this.data = data;
    }
}
