/*
 * Reasons passed with onChatDeleteMessageNotify that say who or what removed a chat message.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKChatMessageDeleteType {
    /// Undefined deletion reason.
    SDK_CHAT_DELETE_BY_NONE,
    /// Deleted by self.
    SDK_CHAT_DELETE_BY_SELF,
    /// Deleted by host.
    SDK_CHAT_DELETE_BY_HOST,
    /// Deleted due to DLP policy.
    SDK_CHAT_DELETE_BY_DLP
}
