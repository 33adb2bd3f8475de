/*
 * Holds one chat message: its ID, sender, receiver, text, timestamp, and two flags that tell
 * whether it went to everyone and whether the local user sent it. onChatNewMessageNotify delivers
 * one of these per message.
 */
package us.zoom.sdk;

public class ZoomVideoSDKChatMessage {
    /**
     * The fields are public and can be changed, so each getter below returns whatever was last
     * written, not always the constructor's value.
     */
    public String content;
    public String messageId;
    public ZoomVideoSDKUser receiverUser;
    public ZoomVideoSDKUser senderUser;
    public long timeStamp;

    /**
     * The false initializers run before the constructor body, which always overwrites both flags,
     * so these defaults never survive construction.
     */
    public boolean chatToAll=false;
    public boolean selfSend=false;

    public  ZoomVideoSDKChatMessage(String msgId,ZoomVideoSDKUser senderUser,ZoomVideoSDKUser receiverUser,
                                    String content,long timeStamp,boolean isChattoAll,boolean isSelfSend){
        this.messageId=msgId;
        this.senderUser=senderUser;
        this.receiverUser=receiverUser;
        this.content=content;
        this.timeStamp=timeStamp;
        this.chatToAll=isChattoAll;
        this.selfSend=isSelfSend;
    }
    //The message's content.
    public String getContent() {
        return this.content;
    }
    //The message ID.
    public String getMessageId() {
        return this.messageId;
    }
    //The user to receive the message.
    public ZoomVideoSDKUser getReceiverUser() {
        return this.receiverUser;
    }
    //The user that sends the message.
    public ZoomVideoSDKUser getSenderUser() {
        return this.senderUser;
    }
    //The message's timestamp.
    public long getTimeStamp() {
        return this.timeStamp;
    }
    //Indicates if the message was delivered to all.
    public boolean isChatToAll() {
        return this.chatToAll;
    }
    //Indicates if the message was sent by the local user.
    public boolean isSelfSend() {
        return this.selfSend;
    }
}
