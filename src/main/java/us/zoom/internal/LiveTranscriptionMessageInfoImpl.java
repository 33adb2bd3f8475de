/*
 * Immutable snapshot of one live transcription message, filled once by
 * ZoomVideoSDKLiveTranscriptionHelperImpl from a native message handle and read back through the
 * SDK interface.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;

public class LiveTranscriptionMessageInfoImpl implements ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo {
    private final String messageID;
    private final String speakerID;
    private final String speakerName;
    private final String messageContent;
    private final long timeStamp;
    /**
     * Kept as the raw native code, so the constructor accepts any int; getMessageType maps it on
     * each read.
     */
    private final int messageType;

    public LiveTranscriptionMessageInfoImpl(String messageID, String speakerID, String speakerName, String messageContent, long timeStamp, int messageType) {
        this.messageID = messageID;
        this.speakerID = speakerID;
        this.speakerName = speakerName;
        this.messageContent = messageContent;
        this.timeStamp = timeStamp;
        this.messageType = messageType;
    }

    @Override
    public String getMessageID() {
        return messageID;
    }

    @Override
    public String getMessageContent() {
        return messageContent;
    }

    @Override
    public String getSpeakerID() {
        return speakerID;
    }

    @Override
    public String getSpeakerName() {
        return speakerName;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType getMessageType() {
        // The mapping runs on every call and is not cached.
        return JNIMappingHelper.mappingLiveTranscriptionOperationType(messageType);
    }
}
