/*
 * Sends one command string to a given user and returns an int status.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKCmdChannel {
   //Send command

    //@param receiver The receiver to receive command.
    //@param strCmd The command string.
    int sendCommand(ZoomVideoSDKUser receiver, String strCmd);
}
