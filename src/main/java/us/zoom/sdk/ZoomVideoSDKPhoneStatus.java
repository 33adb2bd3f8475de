/*
 * Lists the states a phone invitation can report: no call, calling, ringing, accepted and success,
 * then failure, cancellation and timeout.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKPhoneStatus {
    PhoneStatus_None,

    PhoneStatus_Calling,

    PhoneStatus_Ringing,

    /**
     * The other party has been connected to the call.
     */
    PhoneStatus_Accepted,

    PhoneStatus_Success,

    PhoneStatus_Failed,

    PhoneStatus_Canceling,

    PhoneStatus_Canceled,

    PhoneStatus_Cancel_Failed,

    PhoneStatus_Timeout;

    /**
     * Returns a new array in declaration order, so index i matches ordinal i. A constant added to
     * the enum must also be added here.
     */
    public static ZoomVideoSDKPhoneStatus[] allValues(){
        return new ZoomVideoSDKPhoneStatus[]{
                PhoneStatus_None ,
                PhoneStatus_Calling,
                PhoneStatus_Ringing,
                PhoneStatus_Accepted,
                PhoneStatus_Success,
                PhoneStatus_Failed,
                PhoneStatus_Canceling,
                PhoneStatus_Canceled,
                PhoneStatus_Cancel_Failed,
                PhoneStatus_Timeout
        };
    }
}
