package us.zoom.sdk;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ZoomVideoSDKMaskHelper {

     enum MaskShape {
        Rectangle,
        Circle,
        Oval;

        public static MaskShape[] allValues()
        {
            return new MaskShape[]{
                    Rectangle,
                    Circle,
                    Oval,
            };

        }
     }

    abstract class MaskInfo{
        public MaskShape shape;
        public MaskShape getShape() {return shape;}
    }

    class MaskRectangle extends MaskInfo{
         public float left;
         public float top;
         public float right;
         public float bottom;

         public MaskRectangle() {
             shape = MaskShape.Rectangle;
         }
    }

    class MaskCircle extends MaskInfo{
         public float cx;
         public float cy;
         public float radius;

         public MaskCircle() {
             shape = MaskShape.Circle;
         }
    }

    class MaskOval extends MaskInfo{
         public float left;
         public float top;
         public float right;
         public float bottom;

         public MaskOval() {
             shape = MaskShape.Oval;
         }
    }

    /**
     * @brief Generates a mask image from the given mask shapes.
     * @param MaskInfos The mask shape array.
     * @param w The width of the image in pixels.
     * @param h The height of the image in pixels.
     * @return Returns the mask image.
     */
    public Bitmap generateMask(ArrayList<MaskInfo> MaskInfos, int w, int h);

    /**
     * @brief Sets the video mask.
     * @param preBgBitmap The bitmap as a mask.
     * @param postBgBitmap The bitmap as a transform(blur) after the mask.
     * @param autoMask If the background of a user is virtual and autoMask is true, it generates mask for the video.
     * If autoMask is false, then the SDK will use the background of a user as a mask.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int setVideoMask(Bitmap preBgBitmap, Bitmap postBgBitmap, boolean autoMask);

}
