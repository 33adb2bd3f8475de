package us.zoom.sdk;

public enum ZoomVideoSDKPhoneFailedReason {
    /**
     * @brief None failed reason.
     */
    PhoneFailedReason_None,

    /**
     * @brief User busy.
     */
    PhoneFailedReason_Busy,

    /**
     * @brief User not available.
     */
    PhoneFailedReason_Not_Available,

    /**
     * @brief User hang up.
     */
    PhoneFailedReason_User_Hangup,

    /**
     * @brief User fail.
     */
    PhoneFailedReason_Other_Fail,

    /**
     * @brief No one answered.
     */
    PhoneFailedReason_No_Answer,

    /**
     * @brief No host.
     */
    PhoneFailedReason_Block_No_Host,

    /**
     * @brief Blocked because of a high call rate.
     */
    PhoneFailedReason_Block_High_Rate,

    /**
     * @brief The call is too frequent, you have to wait for a few minutes.
     */
    PhoneFailedReason_Block_Too_Frequent;

    public static ZoomVideoSDKPhoneFailedReason[] allValues(){
        return new ZoomVideoSDKPhoneFailedReason[]{
                PhoneFailedReason_None,
                PhoneFailedReason_Busy,
                PhoneFailedReason_Not_Available,
                PhoneFailedReason_User_Hangup,
                PhoneFailedReason_Other_Fail,
                PhoneFailedReason_No_Answer,
                PhoneFailedReason_Block_No_Host,
                PhoneFailedReason_Block_High_Rate,
                PhoneFailedReason_Block_Too_Frequent
        };
    }
}
