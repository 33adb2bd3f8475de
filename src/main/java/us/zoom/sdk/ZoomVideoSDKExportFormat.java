/*
 * Formats for whiteboard export; onWhiteboardExported passes one of these with the exported bytes.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKExportFormat {
	//Export as PDF format.
	EXPORT_FORMAT_PDF,
}
