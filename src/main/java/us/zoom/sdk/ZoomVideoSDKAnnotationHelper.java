/*
 * Controls drawing annotations. It starts and stops annotation, sets and reads the tool type,
 * colour and width, and offers undo, redo and clear. It also returns the Android View that hosts
 * the drawing.
 */
package us.zoom.sdk;

import android.view.View;

public interface ZoomVideoSDKAnnotationHelper {
   @Deprecated
   boolean isSenderDisableAnnotation();

   boolean canDoAnnotation();

   int startAnnotation();

   int stopAnnotation();

   int setToolType(ZoomVideoSDKAnnotationToolType toolType);

   ZoomVideoSDKAnnotationToolType getToolType();

   int setToolColor(int color);

   int getToolColor();

   int setToolWidth(long width);

   long getToolWidth();

   int undo();

   int redo();

   int clear(ZoomVideoSDKAnnotationClearType clearType);

   View getAnnotationView();
}
