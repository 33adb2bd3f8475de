/*
 * Static wrappers that answer a session password prompt through native code, either by submitting
 * a password or by leaving the session. Each returns the native int result unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKPasswordHandler {
    private static native int inputSessionPasswordImpl(long ctx, String password) ;
    public static int inputSessionPassword(long ctx, String password) {
        return inputSessionPasswordImpl(ctx, password);
    }

    private static native int leaveSessionIgnorePasswordImpl(long ctx) ;
    public static int leaveSessionIgnorePassword(long ctx) {
        return leaveSessionIgnorePasswordImpl(ctx);
    }

}
