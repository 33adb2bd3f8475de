/*
 * Enumerates the drawing tools accepted by ZoomVideoSDKAnnotationHelper.setToolType and returned
 * by getToolType. The constants fall into families by prefix: freehand Pen and HighLighter, Auto
 * shapes with filled and semi-filled variants, Auto stamps, and Vanishing variants. SpotLight,
 * Arrow, ERASER and Picker stand alone, and None comes first.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKAnnotationToolType {
   ZoomVideoSDKAnnotationToolType_None,
   ZoomVideoSDKAnnotationToolType_Pen,
   ZoomVideoSDKAnnotationToolType_HighLighter,
   ZoomVideoSDKAnnotationToolType_AutoLine,
   ZoomVideoSDKAnnotationToolType_AutoRectangle,
   ZoomVideoSDKAnnotationToolType_AutoEllipse,
   ZoomVideoSDKAnnotationToolType_AutoArrow,
   ZoomVideoSDKAnnotationToolType_AutoRectangleFill,
   ZoomVideoSDKAnnotationToolType_AutoEllipseFill,
   ZoomVideoSDKAnnotationToolType_SpotLight,
   ZoomVideoSDKAnnotationToolType_Arrow,
   ZoomVideoSDKAnnotationToolType_ERASER,
   ZoomVideoSDKAnnotationToolType_Picker,
   ZoomVideoSDKAnnotationToolType_AutoRectangleSemiFill,
   ZoomVideoSDKAnnotationToolType_AutoEllipseSemiFill,
   ZoomVideoSDKAnnotationToolType_AutoDoubleArrow,
   ZoomVideoSDKAnnotationToolType_AutoDiamond,
   ZoomVideoSDKAnnotationToolType_AutoStampArrow,
   ZoomVideoSDKAnnotationToolType_AutoStampCheck,
   ZoomVideoSDKAnnotationToolType_AutoStampX,
   ZoomVideoSDKAnnotationToolType_AutoStampStar,
   ZoomVideoSDKAnnotationToolType_AutoStampHeart,
   ZoomVideoSDKAnnotationToolType_AutoStampQm,
   ZoomVideoSDKAnnotationToolType_VanishingPen,
   ZoomVideoSDKAnnotationToolType_VanishingArrow,
   ZoomVideoSDKAnnotationToolType_VanishingDoubleArrow,
   ZoomVideoSDKAnnotationToolType_VanishingDiamond,
   ZoomVideoSDKAnnotationToolType_VanishingEllipse,
   ZoomVideoSDKAnnotationToolType_VanishingRectangle;

   /**
    * Returns a newly allocated array of all 29 constants in declaration order; for example Pen is
    * at index 1 and VanishingRectangle at index 28. The array literal is written out by hand, so a
    * new constant must also be added here or it will be missing from the result. Inserting a
    * constant anywhere but the end shifts the index of every later one.
    */
   public static ZoomVideoSDKAnnotationToolType[] getAllValues() {
      return new ZoomVideoSDKAnnotationToolType[]{ZoomVideoSDKAnnotationToolType_None, ZoomVideoSDKAnnotationToolType_Pen, ZoomVideoSDKAnnotationToolType_HighLighter, ZoomVideoSDKAnnotationToolType_AutoLine, ZoomVideoSDKAnnotationToolType_AutoRectangle, ZoomVideoSDKAnnotationToolType_AutoEllipse, ZoomVideoSDKAnnotationToolType_AutoArrow, ZoomVideoSDKAnnotationToolType_AutoRectangleFill, ZoomVideoSDKAnnotationToolType_AutoEllipseFill, ZoomVideoSDKAnnotationToolType_SpotLight, ZoomVideoSDKAnnotationToolType_Arrow, ZoomVideoSDKAnnotationToolType_ERASER, ZoomVideoSDKAnnotationToolType_Picker, ZoomVideoSDKAnnotationToolType_AutoRectangleSemiFill, ZoomVideoSDKAnnotationToolType_AutoEllipseSemiFill, ZoomVideoSDKAnnotationToolType_AutoDoubleArrow, ZoomVideoSDKAnnotationToolType_AutoDiamond, ZoomVideoSDKAnnotationToolType_AutoStampArrow, ZoomVideoSDKAnnotationToolType_AutoStampCheck, ZoomVideoSDKAnnotationToolType_AutoStampX, ZoomVideoSDKAnnotationToolType_AutoStampStar, ZoomVideoSDKAnnotationToolType_AutoStampHeart, ZoomVideoSDKAnnotationToolType_AutoStampQm, ZoomVideoSDKAnnotationToolType_VanishingPen, ZoomVideoSDKAnnotationToolType_VanishingArrow, ZoomVideoSDKAnnotationToolType_VanishingDoubleArrow, ZoomVideoSDKAnnotationToolType_VanishingDiamond, ZoomVideoSDKAnnotationToolType_VanishingEllipse, ZoomVideoSDKAnnotationToolType_VanishingRectangle};
   }
}
