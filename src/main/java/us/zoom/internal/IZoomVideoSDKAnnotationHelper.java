/*
 * Wraps native annotation calls as static methods that take the annotation helper's native handle
 * first and return the native result directly. The getters return an int status and deliver their
 * value through a JNIOutPut object that the native code fills in.
 */
package us.zoom.internal;

public class IZoomVideoSDKAnnotationHelper {
	native private static boolean canDoAnnotationImpl(long annotationHelper);
	native private static int clearImpl(long annotationHelper,int toolType);
	/**
	 * The caller supplies the JNIOutPut and reads the color from it after the call; the int return
	 * is a status, not the color.
	 */
	native private static int getToolColorImpl(long annotationHelper, JNIOutPut toolColor);

	native private static int getToolTypeImpl(long annotationHelper, JNIOutPut typePointer);

	native private static int getToolWidthImpl(long annotationHelper, JNIOutPut widthPointer);

	native private static boolean isSenderDisableAnnotationImpl(long annotationHelper);
	native private static int redoImpl(long annotationHelper);
	native private static int setToolColorImpl(long annotationHelper,long toolColor);
	native private static int setToolTypeImpl(long annotationHelper,int toolType);
	native private static int setToolWidthImpl(long annotationHelper,long lineWidth);
	native private static int startAnnotationImpl(long annotationHelper);
	native private static int stopAnnotationImpl(long annotationHelper);
	native private static int undoImpl(long annotationHelper);
	
	static public  boolean canDoAnnotation(long annotationHelper) {
		return canDoAnnotationImpl(annotationHelper);
	}
	
	/**
	 * The clearType argument is passed into the native parameter named toolType.
	 */
	static public  int clear(long annotationHelper,int clearType) {
		return clearImpl(annotationHelper,clearType);
	}
	
	static public  int getToolColor(long annotationHelper, JNIOutPut toolColor) {
		return getToolColorImpl(annotationHelper,toolColor);
	}

	static public  int getToolType(long annotationHelper, JNIOutPut typePointer) {
		return getToolTypeImpl(annotationHelper,typePointer);
	}

	static public  int getToolWidth(long annotationHelper, JNIOutPut widthPointer) {
		return getToolWidthImpl(annotationHelper,widthPointer);
	}
	
	static public  boolean isSenderDisableAnnotation(long annotationHelper) {
		return isSenderDisableAnnotationImpl(annotationHelper);
	}

	/**
	 * Undo and redo carry only the handle and return the native int result.
	 */
	static public  int redo(long annotationHelper) {
		return redoImpl(annotationHelper);
	}
	
	/**
	 * The color and width setters take long values, while setToolType takes an int.
	 */
	static public  int setToolColor(long annotationHelper,long toolColor) {
		return setToolColorImpl(annotationHelper,toolColor);
	}

	static public  int setToolType(long annotationHelper,int toolType) {
		return setToolTypeImpl(annotationHelper,toolType);
	}
	
	static public  int setToolWidth(long annotationHelper,long lineWidth) {
		return setToolWidthImpl(annotationHelper,lineWidth);
	}

	/**
	 * Starting and stopping are separate native calls; no Java state records whether annotation is
	 * running.
	 */
	static public  int startAnnotation(long annotationHelper) {
		return startAnnotationImpl(annotationHelper);
	}
	static public  int stopAnnotation(long annotationHelper) {
		return stopAnnotationImpl(annotationHelper);
	}
	
	static public  int undo(long annotationHelper) {
		return undoImpl(annotationHelper);
	}
}
