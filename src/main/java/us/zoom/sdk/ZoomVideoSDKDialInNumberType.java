/*
 * Kinds of dial-in number: none, toll and toll-free; None has ordinal 0.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKDialInNumberType {
	//none.
	ZoomVideoSDKDialInNumType_None,
	//toll dial in number.
	ZoomVideoSDKDialInNumType_Toll,
	//toll free dial in number.
	ZoomVideoSDKDialInNumType_TollFree,
}
