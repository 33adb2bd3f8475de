/*
 * Holds the state of one call-center call as a serializable bean. It stores caller identity and
 * location with their masked forms, queue and transfer details, skip and timing counters,
 * preview-dial content, a nested Task record and a list of skip reasons. Callers fill it through
 * setters and read it through getters; many getters return "" instead of null, so display code can
 * use the value directly. A few derived checks read the stored strings: isIncomingCallEnded reads
 * cancelIncomingCallReason, isOutboundDial reads businessType, isPayloadReady reads payload and
 * businessType, and isPreviewDialingStrategyAutomatic reads previewDialingStrategy.
 */
package us.zoom.core.data;

import java.io.Serializable;
import java.util.ArrayList;

import us.zoom.libtools.utils.ZmStringUtils;

public class CCICallInfo implements Serializable {
    /**
     * Key that isPayloadReady looks for as a plain substring of payload when the call is an
     * outbound preview dial. Because it is public, other code can search for the same key.
     */
    public static final String TAG_PREVIEW_CONTENT = "previewContent";

    /**
     * Fixed at 1 for Java serialization. Changing it makes previously serialized instances fail to
     * deserialize. Under default serialization, adding a field keeps old data readable, and the
     * new field gets its default value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every field at its Java default: strings null, booleans false, longs 0. The
     * null-guarding getters turn those unset strings into "", while the plain getters return null.
     */
    public CCICallInfo() {}

    /**
     * Outer-class identifier whose accessors sit near the end of the class. It is independent of
     * the field with the same name inside Task, so setting one never changes the other.
     */
    private String E123;
    private String sid;
    private String taskSid;
    private String accountNumber;
    private String action;
    private String businessType;
    private String callType;
    private String callTypeText;
    private boolean isCallback;
    private String toQueue;
    private String engagementId;
    private String from;
    private String fromAvatar;
    private String fromExt;
    private String fromQueue;
    private String fromLocation;
    private boolean isMute;
    private boolean isTransfer;
    private String transferFrom;
    private String transferFromName;
    private String fromName;
    private String location;
    private String fromMask;
    private boolean isShowMaskEye;
    /**
     * The mask strings, their show and eye flags, and the two mask durations are stored side by
     * side. Nothing in this class links them, so callers must set each one themselves.
     */
    private boolean isShowMask;
    private String locationMask;
    private String taskIconType;
    private boolean isShowLocationMaskEye;
    private boolean isShowLocationMask;
    private String role;
    /**
     * skipNum, ringDuration and maxSkips are stored as given. No setter compares skipNum with
     * maxSkips or rejects negative values.
     */
    private long skipNum;
    private long ringDuration;
    private long maxSkips;
    private long startTime;
    /**
     * These explicit false initializers match the defaults. isDuplicateChecked and isDuplicate are
     * separate flags with their own setters, and this class keeps no rule between them.
     */
    private boolean isDuplicateChecked = false;
    private boolean isDuplicate = false;
    private boolean isFromPush = false;
    private boolean isMSTeams = false;

    private long fromMaskDuration;
    private long locationMaskDuration;
    private boolean isVerified;
    private String participantLegId;
    private String reason;
    private String payload;

    /**
     * Nested task record. It stays null until setTask is called, and getTask returns it unguarded,
     * so callers must check for null before reading Task fields.
     */
    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    private String summary;
    private String cancelIncomingCallReason;

    private long previewTimer;
    /**
     * Stored as a String rather than a boolean and returned raw by its getter, so any text, or
     * null, passes through unchanged.
     */
    private String enableAutomaticCallerId;
    private String previewDialingStrategy;
    private String previewContent;
    private String previewHtml;
    private boolean summaryLoading;
    private boolean enableIgnore;
    private boolean enableSkip;

    public boolean isEnableIgnore() {
        return enableIgnore;
    }

    public void setEnableIgnore(boolean enableIgnore) {
        this.enableIgnore = enableIgnore;
    }

    public boolean isEnableSkip() {
        return enableSkip;
    }

    public void setEnableSkip(boolean enableSkip) {
        this.enableSkip = enableSkip;
    }

    public boolean isSummaryLoading() {
        return summaryLoading;
    }

    public void setSummaryLoading(boolean summaryLoading) {
        this.summaryLoading = summaryLoading;
    }

    /**
     * contactDetailHtml is declared further down. Java allows a field to be used before its
     * declaration inside a method body, and the getter maps null to "".
     */
    public String getContactDetailHtml() {
        return contactDetailHtml == null ? "" : contactDetailHtml;
    }

    public void setContactDetailHtml(String contactDetailHtml) {
        this.contactDetailHtml = contactDetailHtml;
    }

    private String contactDetailHtml;
    private String contactId;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTaskSid() {
        // Returns "" when unset, but toString reads the raw field, so an unset taskSid prints as
        // "null" there.
        return taskSid == null ? "" : taskSid;
    }

    public void setTaskSid(String taskSid) {
        this.taskSid = taskSid;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCallType() {
        return callType == null ? "" : callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallTypeText() {
        return callTypeText == null ? "" : callTypeText;
    }

    public void setCallTypeText(String callTypeText) {
        this.callTypeText = callTypeText;
    }

    public boolean isCallback() {
        return isCallback;
    }

    public void setCallback(boolean callback) {
        isCallback = callback;
    }

    public String getToQueue() {
        return toQueue == null ? "" : toQueue;
    }

    public void setToQueue(String toQueue) {
        this.toQueue = toQueue;
    }

    public String getEngagementId() {
        return engagementId == null ? "" : engagementId;
    }

    public void setEngagementId(String engId) {
        engagementId = engId;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromAvatar() {
        // Goes through ZmStringUtils.safeString rather than the inline null check that most string
        // getters here use.
        return ZmStringUtils.safeString(this.fromAvatar);
    }

    public void setFromAvatar(String avatarUrl) {
        this.fromAvatar = avatarUrl;
    }

    public String getFromExt() {
        return fromExt == null ? "" : fromExt;
    }

    public void setFromExt(String fromExt) {
        this.fromExt = fromExt;
    }

    /**
     * Unlike most string getters, this one returns the raw field, so it can be null. getLocation,
     * getRole, getAccountNumber and the other plain getters behave the same way.
     */
    public String getFromQueue() {
        return fromQueue;
    }

    public void setFromQueue(String fromQueue) {
        this.fromQueue = fromQueue;
    }

    public String getFromLocation() {
        return fromLocation == null ? "" : fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public String getTransferFrom() {
        return transferFrom == null ? "" : transferFrom;
    }

    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }

    public String getTransferFromName() {
        return transferFromName == null ? "" : transferFromName;
    }

    public void setTransferFromName(String transferFromName) {
        this.transferFromName = transferFromName;
    }

    public String getFromName() {
        return fromName == null ? "" : fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * This is the raw location field and is separate from fromLocation, whose getter null-guards
     * to "".
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFromMask() {
        return fromMask == null ? "" : fromMask;
    }

    public void setFromMask(String fromMask) {
        this.fromMask = fromMask;
    }

    public boolean isShowMaskEye() {
        return isShowMaskEye;
    }

    public void setShowMaskEye(boolean showMaskEye) {
        isShowMaskEye = showMaskEye;
    }

    public boolean isShowMask() {
        return isShowMask;
    }

    public void setShowMask(boolean showMask) {
        isShowMask = showMask;
    }

    public String getLocationMask() {
        return ZmStringUtils.safeString(locationMask);
    }

    public void setLocationMask(String locationMask) {
        this.locationMask = locationMask;
    }

    public boolean isShowLocationMaskEye() {
        return isShowLocationMaskEye;
    }

    public void setShowLocationMaskEye(boolean showLocationMaskEye) {
        isShowLocationMaskEye = showLocationMaskEye;
    }

    public boolean isShowLocationMask() {
        return isShowLocationMask;
    }

    public void setShowLocationMask(boolean showLocationMask) {
        isShowLocationMask = showLocationMask;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public long getSkipNum() {
        return skipNum;
    }

    public void setSkipNum(long skipNum) {
        this.skipNum = skipNum;
    }

    public long getRingDuration() {
        return ringDuration;
    }

    public void setRingDuration(long ringDuration) {
        this.ringDuration = ringDuration;
    }

    public long getMaxSkips() {
        return maxSkips;
    }

    public void setMaxSkips(long maxSkips) {
        this.maxSkips = maxSkips;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFromMaskDuration() {
        return fromMaskDuration;
    }

    public void setFromMaskDuration(long fromMaskDuration) {
        this.fromMaskDuration = fromMaskDuration;
    }

    public long getLocationMaskDuration() {
        return locationMaskDuration;
    }

    public void setLocationMaskDuration(long locationMaskDuration) {
        this.locationMaskDuration = locationMaskDuration;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getParticipantLegId() {
        return participantLegId;
    }

    public void setParticipantLegId(String participantLegId) {
        this.participantLegId = participantLegId;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isDuplicateChecked() {
        return isDuplicateChecked;
    }

    public void setDuplicateChecked(boolean duplicateChecked) {
        isDuplicateChecked = duplicateChecked;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getCampaignExecutionTaskId() {
        return campaignExecutionTaskId;
    }

    public void setCampaignExecutionTaskId(String campaignExecutionTaskId) {
        this.campaignExecutionTaskId = campaignExecutionTaskId;
    }

    /**
     * Declared after its accessors, which is legal in Java. Like company and conferenceInfo below,
     * field order here has no effect on serialization or behavior.
     */
    private String campaignExecutionTaskId;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String company;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getConferenceInfo() {
        return conferenceInfo == null ? "" : conferenceInfo;
    }

    public void setConferenceInfo(String conferenceInfo) {
        this.conferenceInfo = conferenceInfo;
    }

    private String conferenceInfo;

    public String getPreviewHtml() {
        return previewHtml == null ? "" : previewHtml;
    }

    public void setPreviewHtml(String previewHtml) {
        this.previewHtml = previewHtml;
    }

    public String getPreviewContent() {
        return previewContent == null ? "" : previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }

    public String getCancelIncomingCallReason() {
        return cancelIncomingCallReason == null ? "" : cancelIncomingCallReason;
    }

    public void setCancelIncomingCallReason(String cancelIncomingCallReason) {
        this.cancelIncomingCallReason = cancelIncomingCallReason;
    }

    public String getPreviewDialingStrategy() {
        return previewDialingStrategy;
    }

    public void setPreviewDialingStrategy(String previewDialingStrategy) {
        this.previewDialingStrategy = previewDialingStrategy;
    }

    public String getEnableAutomaticCallerId() {
        return enableAutomaticCallerId;
    }

    public void setEnableAutomaticCallerId(String enableAutomaticCallerId) {
        this.enableAutomaticCallerId = enableAutomaticCallerId;
    }

    public long getPreviewTimer() {
        return previewTimer;
    }

    public void setPreviewTimer(long previewTimer) {
        this.previewTimer = previewTimer;
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }

    public String getTaskIconType() {
        return ZmStringUtils.safeString(this.taskIconType);
    }

    public void setTaskIconType(String taskIconType) {
        this.taskIconType = taskIconType;
    }

    public String getTaskType() {
        return taskType == null ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getFlowNumber() {
        return flowNumber == null ? "" : flowNumber;
    }

    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    private String taskType;
    private String flowNumber;
    /**
     * getSkipReasonsArr hands back this same list reference. A caller that toggles isChecked on an
     * element, or adds to the list, changes this object's state. The field is null until set.
     */
    private ArrayList<CCISkipReason> skipReasonsArr;

    public ArrayList<CCISkipReason> getSkipReasonsArr() {
        return skipReasonsArr;
    }

    public void setSkipReasonsArr(ArrayList<CCISkipReason> skipReasonsArr) {
        this.skipReasonsArr = skipReasonsArr;
    }

    /**
     * True only for five exact, case-sensitive reason strings. For example, "Timeout" gives true,
     * but "timeout", "", null or any other text gives false. Each comparison calls equals on the
     * literal, so a null field simply fails every test instead of throwing.
     */
    public boolean isIncomingCallEnded() {
        return "Cancel".equals(cancelIncomingCallReason)
                || "Decline".equals(cancelIncomingCallReason)
                || "Timeout".equals(cancelIncomingCallReason)
                || "AcceptedByOthers".equals(cancelIncomingCallReason)
                || "CallEnd".equals(cancelIncomingCallReason);
    }

    /**
     * Uses getBusinessType, which returns the raw field without a null guard. It then compares
     * that value with "outboundPreviewDial" through ZmStringUtils.isSameString, so any other
     * business type makes the call count as non-outbound.
     */
    public boolean isOutboundDial() {
        return ZmStringUtils.isSameString(getBusinessType(), "outboundPreviewDial");
    }

    public boolean isMSTeams() {
        return isMSTeams;
    }

    public void setMSTeams(boolean MSTeams) {
        isMSTeams = MSTeams;
    }

    /**
     * Static nested class, so it carries no reference to an enclosing CCICallInfo. It serializes
     * on its own with its own serialVersionUID. All of its getters return raw fields, so unset
     * strings come back as null.
     */
    public static class Task implements Serializable {
        private static final long serialVersionUID = 1L;

        public Task() {}

        private boolean bridgeOnAnswer;
        private boolean autoAnswer;
        private String task_id;
        /**
         * Separate from the outer class's E123 field. The outer getE123 and Task.getE123 can hold
         * different values.
         */
        private String E123;
        private String taskChannelUniqueName;
        private String reservation_id;
        private String businessId;
        private String attributes;
        private String transferNote;
        private String serviceLocation;
        private boolean summaryChanged;
        /**
         * eventTags, attributes and crmContext are kept as opaque strings. This class never parses
         * them.
         */
        private String eventTags;

        public String getEventTags() {
            return eventTags;
        }

        public void setEventTags(String eventTags) {
            this.eventTags = eventTags;
        }

        public boolean isSummaryChanged() {
            return summaryChanged;
        }

        public void setSummaryChanged(boolean summaryChanged) {
            this.summaryChanged = summaryChanged;
        }

        public String getServiceLocation() {
            return serviceLocation;
        }

        public void setServiceLocation(String serviceLocation) {
            this.serviceLocation = serviceLocation;
        }

        public String getTransferNote() {
            return transferNote;
        }

        public void setTransferNote(String transferNote) {
            this.transferNote = transferNote;
        }

        public boolean isBridgeOnAnswer() {
            return bridgeOnAnswer;
        }

        public void setBridgeOnAnswer(boolean bridgeOnAnswer) {
            this.bridgeOnAnswer = bridgeOnAnswer;
        }

        public boolean isAutoAnswer() {
            return autoAnswer;
        }

        public void setAutoAnswer(boolean autoAnswer) {
            this.autoAnswer = autoAnswer;
        }

        /**
         * Accessor names keep the underscores of task_id and reservation_id, so renaming a field
         * or accessor changes the name other code must call.
         */
        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getE123() {
            return E123;
        }

        public void setE123(String e123) {
            E123 = e123;
        }

        public String getTaskChannelUniqueName() {
            return taskChannelUniqueName;
        }

        public void setTaskChannelUniqueName(String taskChannelUniqueName) {
            this.taskChannelUniqueName = taskChannelUniqueName;
        }

        public String getReservation_id() {
            return reservation_id;
        }

        public void setReservation_id(String reservation_id) {
            this.reservation_id = reservation_id;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public String getCrmContext() {
            return crmContext;
        }

        public void setCrmContext(String crmContext) {
            this.crmContext = crmContext;
        }

        private String crmContext;
    }

    /**
     * One selectable skip reason: an id, a display name and an isChecked flag. It is held in
     * skipReasonsArr, and its state is mutated through setChecked.
     */
    public static class CCISkipReason implements Serializable {
        private static final long serialVersionUID = 1L;

        public CCISkipReason() {}

        private String id;
        private String name;
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Decides whether payload holds enough data to use, without parsing it. An empty or null
     * payload always gives false. For an outbound preview dial, the payload must also contain
     * TAG_PREVIEW_CONTENT. Any other business type accepts any non-empty payload.
     */
    public boolean isPayloadReady() {
        if (ZmStringUtils.isEmptyOrNull(payload)) {
            return false;
        }
        if (isOutboundDial()) {
            // indexOf returns -1 when the key is absent and 0 when the payload begins with it, and
            // both cases give false. For example, in {"previewContent":"x"} the key sits at index
            // 2, so the result is true. The match is a plain substring search, so the key counts
            // wherever it appears, even inside another value.
            return payload.indexOf(TAG_PREVIEW_CONTENT) > 0;
        }
        return true;
    }

    public boolean isPreviewDialingStrategyAutomatic() {
        // Accepts two encodings of the setting: the code "1" and the word "Automatic". The second
        // comparison passes false as a third argument to isSameString, which the first comparison
        // does not. Any other value, including null, is treated as not automatic.
        return ZmStringUtils.isSameString("1", getPreviewDialingStrategy()) || ZmStringUtils.isSameString("Automatic", getPreviewDialingStrategy(), false);
    }

    public String getE123() {
        return E123;
    }

    public void setE123(String e123) {
        E123 = e123;
    }

    /**
     * Prints only four identifiers and leaves out caller name, number, location and payload.
     * Fields are concatenated raw, so unset ones appear as "null" rather than "".
     */
    @Override
    public String toString() {
        return "CCICallInfo{" +
                "taskSid=" + taskSid +
                ", engId=" + engagementId +
                ", taskType=" + taskType +
                ", flowNumber=" + flowNumber +
                '}';
    }
}
