/*
 * Chat permission levels that getChatPrivilege returns, changeChatPrivilege takes and
 * onChatPrivilegeChanged reports.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKChatPrivilegeType {
    /**
     * Declared first, so its ordinal is 0.
     */
    ZoomVideoSDKChatPrivilege_Unknown,

    //Peers can send messages to one another.
    ZoomVideoSDKChatPrivilege_Publicly_And_Privately,

    //No sending messages.
    ZoomVideoSDKChatPrivilege_No_One,

    //You can send a message to all,but you cannot privately send a chat.
    ZoomVideoSDKChatPrivilege_Publicly,
}
