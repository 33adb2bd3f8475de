/*
 * Defines int status codes grouped by number block: 0 for success and 1 to 11 for common failures,
 * 1001 to 1005 for authentication, 1500 to 1510 for join input, 2001 to 2016 for the session, the
 * 3000s for audio, the 4000s for video, 5000 for live stream, 5500 for phone, 7001 to 7013 for
 * sharing and related features, the 7500s for file transfer, the 7600s for spotlight, 9001 to 9003
 * for permissions, and hex literals for raw data. Callers compare a returned int against these
 * names; nothing here maps a code back to its name.
 */
package us.zoom.sdk;

/**
 * Fields in an interface are public static final by language rule, so the repeated modifiers
 * change nothing, and an implementing class can use the names without qualifying them.
 */
public interface ZoomVideoSDKErrors {

    // common error
    public static final int Errors_Success = 0;                             //success
    /**
     * Codes 1 to 11 are failures that any module can return, not tied to one feature.
     */
    public static final int Errors_Wrong_Usage = 1;                         //wrong usage
    public static final int Errors_Internal_Error = 2;                      //internal error
    /**
     * Value 3 is also the value of SDKRawDataError_UNINITIALIZED, so a bare 3 matches both names.
     */
    public static final int Errors_Uninitialize = 3;                        //not initialized
    public static final int Errors_Memory_Error = 4;                         //memory error
    public static final int Errors_Load_Module_Error = 5;                   //load module error
    public static final int Errors_UnLoad_Module_Error = 6;                 //uninstall module error
    public static final int Errors_Invalid_Parameter = 7;                   //invalid parameter
    public static final int Errors_Call_Too_Frequently = 8;                 //call too frequently
    public static final int Errors_No_Impl = 9;                             //no_impl
    public static final int Errors_Dont_Support_Feature = 10;                //don't support feature
    /**
     * Value 11 equals SDKRawDataError_SHARE_CANNOT_SUBSCRIBE_MYSELF (0x000B), so 11 alone cannot
     * tell the two apart.
     */
    public static final int Errors_Unknown = 11;                             //unknown error
    public static final int Errors_Remove_Folder_Fail = 12;                  //failed to remove folder

    // auth error
    public static final int Errors_Auth_Error = 1001;                          //failed to authenticate
    /**
     * Authentication codes start at 1001, well clear of the common block, so the block range alone
     * shows where a failure came from.
     */
    public static final int Errors_Auth_Empty_Key_or_Secret = 1002;            //the Key or the Secret field is empty. Check the key and Secret pair.
    public static final int Errors_Auth_Wrong_Key_or_Secret = 1003;            //the key or Secret is wrong.
    public static final int Errors_Auth_DoesNot_Support_SDK = 1004;
    public static final int Errors_Auth_Disable_SDK = 1005;                    //The video SDK has been disabled.

    // JoinSession Error
    public static final int Errors_JoinSession_NoSessionName = 1500;                   //empty session name.
    /**
     * Join codes run 1500 to 1510: empty required inputs come first (1500 to 1502), then invalid
     * values, then token contents that fail checks.
     */
    public static final int Errors_JoinSession_NoSessionToken = 1501;                  //empty _SessionToken.
    public static final int Errors_JoinSession_NoUserName = 1502;                      //empty user name.
    public static final int Errors_JoinSession_Invalid_SessionName = 1503;             //invalid session name.
    public static final int Errors_JoinSession_Invalid_Password = 1504;                //invalid password.
    public static final int Errors_JoinSession_Invalid_SessionToken = 1505;            //invalid _SessionToken.
    public static final int Errors_JoinSession_SessionName_TooLong = 1506;             //_SessionName is too long.
    public static final int Errors_JoinSession_Token_MismatchedSessionName = 1507;     //mismatched sessionname between the name in token JWT and it in ZoomVideoSDKSessionContext.
    public static final int Errors_JoinSession_Token_NoSessionName = 1508;            //empty sessionName in token.
    public static final int Errors_JoinSession_Token_RoleType_EmptyOrWrong = 1509;            //empty role type in token.
    public static final int Errors_JoinSession_Token_UserIdentity_TooLong = 1510;             //user identity is too long.

    // session error
    public static final int Errors_SessionModule_Not_Found = 2001;             //module nomodel loaded
    /**
     * Session codes run 2001 to 2016, each one above the last, up to the account limit codes.
     */
    public static final int Errors_SessionService_Invaild = 2002;              //invalid session service
    public static final int Errors_Session_Join_Failed = 2003;                 //failed to join the session.
    public static final int Errors_Session_No_Rights = 2004;                   //no right to join a session. Authenticate failed.
    public static final int Errors_Session_Already_In_Progress = 2005;         //session already in progress.
    public static final int Errors_Session_Dont_Support_SessionType = 2006;   //session dont support this session type.
    public static final int Errors_Session_Reconncting = 2007;                //session is reconnecting.
    public static final int Errors_Session_Disconnect = 2008;                 //session disconnect
    public static final int Errors_Session_Not_Started = 2009;                //session not started
    public static final int Errors_Session_Need_Password = 2010;              //session need password
    public static final int Errors_Session_Password_Wrong = 2011;             //password wrong
    public static final int Errors_Session_Remote_DB_Error = 2012;            //remote DB error
    public static final int Errors_Session_Invalid_Param = 2013;              //invalid param
    public static final int Errors_Session_Client_Incompatible = 2014;        //Client incompatible
    public static final int Errors_Session_Account_FreeMinutesExceeded = 2015;//Account FreeMinutes Exceeded
    public static final int Errors_Session_Account_FreeCreditExceeded = 2016;//Account FreeCredit Exceeded

    // audio error
    public static final int Errors_Session_Audio_Error = 3000;                //audio common error.
    public static final int Errors_Session_Audio_No_Microphone = 3001;        //no microphone.
    public static final int Errors_Session_Audio_No_Speaker = 3002;           //no speaker.
    /**
     * Audio codes sit in the 3000s; this one is 3003, written without spaces around the equals
     * sign.
     */
    public static final int Errors_Session_Bluetooth_SCO_Connection_Failed=3003; //bluetooth connect failed.

    /**
     * Video codes start at 4000, with 4001 for device failures.
     */
    public static final int Errors_Session_Video_Error = 4000;                   //video common error.
    public static final int Errors_Session_Video_Device_Error = 4001;            //video device error.

    /**
     * Live stream and phone each have only one general code here, 5000 and 5500.
     */
    public static final int Errors_Session_Live_Stream_Error = 5000;             //live stream common error.

    public static final int Errors_Session_Phone_Error = 5500;                   //phone common error.

    //permission error
    public static final int Errors_Permission_RECORD_AUDIO=9001;              //permission RECORD_AUDIO denied
    /**
     * These codes are named after Android runtime permissions, one code for each permission that
     * was denied.
     */
    public static final int Errors_Permission_READ_PHONE_STATE=9002;         //permission READ_PHONE_STATE denied
    public static final int Errors_Permission_BLUETOOTH_CONNECT = 9003;

    // sharing error.
    public static final int  Errors_Session_Share_Error = 7001;                   //sharing common error.
    /**
     * The 7000 block also holds codes for multi-stream video users, privilege assignment and
     * recording (7006 to 7009), so a code in this range is not always about sharing.
     */
    public static final int  Errors_Session_Share_Module_Not_Ready = 7002;        //sharing module is not ready.
    public static final int  Errors_Session_Share_You_Are_Not_Sharing = 7003;    // you are not a sharer.
    public static final int  Errors_Session_Share_Type_Is_Not_Support = 7004;    // share type is not support.
    public static final int  Errors_Session_Share_Internal_Error = 7005;          //share internal error.
    public static final int  Errors_Dont_Support_Multi_Stream_Video_User = 7006; // the mutil stream video user is not support.
    public static final int  Errors_Fail_Assign_User_Privilege = 7007;
    public static final int  Errors_No_Recording_In_Process = 7008;
    public static final int  Errors_Recording_Is_Connecting = 7009;
    public static final int  Errors_Set_Virtual_Background_Fail = 7010;
    public static final int  Errors_Session_Share_Camera_Video_Not_Start = 7011;   
    public static final int  Errors_Session_Share_Camera_Conflict_With_Video_Effects = 7012;  
    public static final int  Errors_Session_Share_Conflict_With_Whiteboard = 7013;
    // file transfer error
    public static final int Errors_Filetransfer_UnknownError = 7500;      // filetransfer unknown error
    /**
     * File transfer codes run 7500 to 7502: unknown, blocked type and size limit.
     */
    public static final int Errors_Filetransfer_FileTypeBlocked = 7501;   // file type is blocked in session.
    public static final int Errors_Filetransfer_FileSizelimited = 7502;    // file size is too large.

    //Spotlight video error
    public static final int Errors_Spotlight_NotEnoughUsers=7600;    // not enough users with video active.
    /**
     * Spotlight codes run 7600 to 7604 and cover user count, the limit and the state of each user.
     */
    public static final int Errors_Spotlight_ToMuchSpotlightedUsers=7601;    // too much spotlighted users.
    public static final int Errors_Spotlight_UserCannotBeSpotlighted=7602;   // this user cannot be spotlighted.
    public static final int Errors_Spotlight_UserWithoutVideo=7603;   //  this user doesn't have active video.
    public static final int Errors_Spotlight_UserNotSpotlighted=7604; //  this user not be spotlighted.

    // RawData Error.
    public static final int RawDataError_MALLOC_FAILED = 0x1771;                        //malloc failed.
    /**
     * Raw data codes are hex: 0x1771 is 6001 and the block ends at 0x1788, which is 6024, between
     * the phone and share blocks.
     */
    public static final int RawDataError_NOT_IN_Session = 0x1772;                       //not in session.
    public static final int RawDataError_NO_LICENSE = 0x1773;                           //license check failed.
    public static final int RawDataError_VIDEO_MODULE_NOT_READY = 0x1774;              //video module is not ready.
    public static final int RawDataError_VIDEO_MODULE_ERROR = 0x1775;                   //video module error.
    public static final int RawDataError_VIDEO_DEVICE_ERROR = 0x1776;                   //video device error.
    public static final int RawDataError_NO_VIDEO_DATA = 0x1777;                        //no video data is received.
    public static final int RawDataError_SHARE_MODULE_NOT_READY = 0x1778;               //share module is not ready.
    public static final int RawDataError_SHARE_MODULE_ERROR = 0x1779;                   //share module error.
    /**
     * 0x177A is 6010, which ends the video and share raw data subgroup.
     */
    public static final int RawDataError_NO_SHARE_DATA = 0x177A;                        //no share data is received.

    public static final int RawDataError_AUDIO_MODULE_NOT_READY = 0x177B;               //audio module is not ready.
    public static final int RawDataError_AUDIO_MODULE_ERROR = 0x177C;                   //audio module error.
    public static final int RawDataError_NO_AUDIO_DATA = 0x177D;                        //no audio data.
    /**
     * Has an Errors_ prefix, unlike its neighbours, but 0x177E (6014) puts it inside the raw data
     * block.
     */
    public static final int Errors_RAWDATA_PREPROCESS_RAWDATA_ERROR=0x177E; // preprocess the raw data error.
    public static final int RawDataError_NO_DEVICE_RUNNING=0x177F;                      //no device running.
    public static final int RawDataError_INIT_DEVICE=0x1780; // device init is failed.
    public static final int RawDataError_VIRTUAL_DEVICE=0x1781; // virtual is not ready.
    public static final int RawDataError_CANNOT_CHANGE_VIRTUAL_DEVICE_IN_PREVIEW=0x1782; // cannot change device in rawdata.
    public static final int RawDataError_INTERNAL_ERROR=0x1783; // internal error.

    /**
     * 0x1784 and 0x1785 are 6020 and 6021 and concern how much data is sent and how often.
     */
    public static final int RawDataError_SEND_TOO_MUCH_DATA_IN_SINGLE_TIME=0x1784;
    public static final int RawDataError_SEND_TOO_FREQUENTLY=0x1785;
    public static final int RawDataError_VIRTUAL_MIC_IS_TERMINATE=0x1786;
    /**
     * 0x0003 is plain 3, the same value as Errors_Uninitialize, not part of the 6001 to 6024
     * range.
     */
    public static final int SDKRawDataError_UNINITIALIZED=0x0003;   //Initialization is not performed.
    /**
     * 0x000B is 11, the same value as Errors_Unknown.
     */
    public static final int SDKRawDataError_SHARE_CANNOT_SUBSCRIBE_MYSELF=0x000B;   //Cannot subscribe to your own sharing.
    /**
     * 0x1787 is 6023, continuing the raw data numbering after 0x1786.
     */
    public static final int RawDataError_INVALID_SHARE_PREPROCESSING_DATA_OBJECT=0x1787;//the shared raw data is null.
    public static final int RawDataError_RAWDATA_SHARE_PREPROCESSING_IS_STOPPED=0x1788;// the shared raw data has stoped.

}
