/*
 * Declares the chat operations for a session: reading and changing the chat privilege, sending to
 * everyone or to one user, checking and deleting a message by its ID, and asking whether chat or
 * private chat is turned off. The int-returning calls give a status code, and Errors_Success in
 * ZoomVideoSDKErrors is 0. The delegate's chat callbacks hand an instance of this helper back with
 * each privilege change, new message or deletion. Message IDs appear both in
 * ZoomVideoSDKChatMessage.getMessageId and in onChatDeleteMessageNotify.
 */
package us.zoom.sdk;

/**
 * Every method is abstract, so an implementation must supply all eight. canChatMessageBeDeleted
 * answers yes or no and can be asked before deleteChatMessage, which answers with an int code
 * instead.
 */
public interface ZoomVideoSDKChatHelper {

    /**
     * Gets the current chat permissions. All users follow the role's Chat Privilege setting. 
     *
     * @return {@link ZoomVideoSDKChatPrivilegeType} The permission type that the current role has.
     */
    ZoomVideoSDKChatPrivilegeType getChatPrivilege();

    /**
     * A user can change his or her own chat permission if the current permission is All Participants or No one. 
     *
     * @param privilegeType {@link ZoomVideoSDKChatPrivilegeType} The permission type desired.
     * @return The return value is ZOOMVideoSDKErrors_Success if the function succeeds.
     */
    int changeChatPrivilege(ZoomVideoSDKChatPrivilegeType privilegeType);

    /**
     * Sends a text message to all current participants.
     *
     * @param msgContent The text message content sent to all.
     * @return The return value is ZOOMVideoSDKErrors_Success if the function succeeds.
     */
    int sendChatToAll(String msgContent);

    /**
     * Sends a text message to the participants specified by the user ID.
     *
     * @param receiver {@link ZoomVideoSDKUser} The receiver to receive the message.
     * @param msgContent Text message content.
     * @return The return value is ZOOMVideoSDKErrors_Success if the function succeeds.
     */
    int sendChatToUser(ZoomVideoSDKUser receiver, String msgContent);

    /**
     * Indicates if a delete action is allowed on the message.
     *
     * @param messageID The ID of the chat message you want to delete.
     * @return {@link Boolean} Indicates if the message can be deleted.
     */
    boolean canChatMessageBeDeleted(String messageID);

    /**
     * Deletes a single chat message.
     *
     * @param messageID The ID of the message you want to delete.
     * @return The return value is ZOOMVideoSDKErrors_Success if the function succeeds.
     */
    int deleteChatMessage(String messageID);

    /**
     * Indicates whether the chat function is disabled.
     * @return TRUE means the chat function is disabled.
     */
    boolean isChatDisabled();

    /**
     * Indicates whether the private chat function is disabled.
     * @return TRUE means private chat is disabled.
     */
    boolean isPrivateChatDisabled();
}
