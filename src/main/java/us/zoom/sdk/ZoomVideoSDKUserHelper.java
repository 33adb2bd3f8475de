package us.zoom.sdk;

/**
 * Interface of Zoom Video SDK Helper related to users.
 */

public interface ZoomVideoSDKUserHelper {
    /**
     * Allow host to remove user.
     * @param user Specify the user to Remove, must be an instance of ZoomVideoSDKUser
     * @return if the function succeeds, the return value is true.
     */

    public boolean removeUser(ZoomVideoSDKUser user);
    /**
     * Allow host change user name.
     * @param user Specify the user to change name.
     * @param newName Specify new name.
     * @return if the function succeeds, the return value is true.
     */
    public boolean changeName(String newName, ZoomVideoSDKUser user);
    /**
     * Allow host make specify user as manager.
     * @param user Specify the user to make manager.
     * @return if the function succeeds, the return value is true.
     */
    public boolean makeManager(ZoomVideoSDKUser user);
    /**
     * Make the specified user host.
     * @param user Specify the user to make host.
     * @return if the function succeeds, the return value is true.
     */
    public boolean makeHost(ZoomVideoSDKUser user);
    /**
     * Allow host reclaim host privilege.
     * @return if the function succeeds, the return value is true.
     */
    public boolean reclaimHost();
    /**
     * Host lowers a manager to a regular user.
     * @param user Specifies the manager to lower to a regular user, must be an instance of ZoomVideoSDKUser
     * @return If the method succeeds, the return value is 0,  if it fails, it returns <b>Error Code</b>.
     */
    public int revokeManager(ZoomVideoSDKUser user);
}
