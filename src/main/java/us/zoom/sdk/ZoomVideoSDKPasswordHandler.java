/*
 * Answers a session password prompt by giving the password or leaving instead.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKPasswordHandler {
    int inputSessionPassword(String password);

    int leaveSessionIgnorePassword();
}
