package us.zoom.internal;

public interface IZoomVideoSDKErrors {
	public static final int ZoomVideoSDKErrors_Success = 0;/// success status
	public static final int ZoomVideoSDKErrors_Wrong_Usage = 1;/// parameters can't be right
	public static final int ZoomVideoSDKErrors_Internal_Error = 2;/// internal error
	public static final int ZoomVideoSDKErrors_Uninitialize = 3;/// has not initiazlized the sdk yet!
	public static final int ZoomVideoSDKErrors_Memory_Error = 4;/// sdk had memory error.
	public static final int ZoomVideoSDKErrors_Load_Module_Error = 5;/// load module error
	public static final int ZoomVideoSDKErrors_UnLoad_Module_Error = 6;/// unload module error
	public static final int ZoomVideoSDKErrors_Invalid_Parameter = 7;/// invalid parameter when call some function.
	public static final int ZoomVideoSDKErrors_Call_Too_Frequently = 8;/// call one function too Frequently.
	public static final int ZoomVideoSDKErrors_No_Impl = 9; ///< current mode does not implement the functionality
	public static final int ZoomVideoSDKErrors_Dont_Support_Feature = 10;///< current mode doesn't support the functionality
	public static final int ZoomVideoSDKErrors_Unknown = 11;///< unknown error
	public static final int ZoomVideoSDKErrors_Remove_Folder_Fail = 12;///< failed to remove folder
	
	/**AUTH */
	public static final int ZoomVideoSDKErrors_Auth_Error = 1001;///< unknown auth error
	public static final int ZoomVideoSDKErrors_Auth_Empty_Key_or_Secret = 1002; ///< empty app key or secret error
	public static final int ZoomVideoSDKErrors_Auth_Wrong_Key_or_Secret = 1003;	 ///< wrong app key or secret error
	public static final int ZoomVideoSDKErrors_Auth_DoesNot_Support_SDK = 1004;	///< current app does not support SDK
	public static final int ZoomVideoSDKErrors_Auth_Disable_SDK = 1005;	///< current app disables to use SDK
	
	/** JOIN SESSION */
	public static final int ZoomVideoSDKErrors_JoinSession_NoSessionName = 1500;//No session name error
	public static final int ZoomVideoSDKErrors_JoinSession_NoSessionToken = 1501;//No session token error
	public static final int ZoomVideoSDKErrors_JoinSession_NoUserName = 1502; //No user name error
	public static final int ZoomVideoSDKErrors_JoinSession_Invalid_SessionName = 1503;//Invalid session name error
	public static final int ZoomVideoSDKErrors_JoinSession_Invalid_Password = 1504;//Invalid password error
	public static final int ZoomVideoSDKErrors_JoinSession_Invalid_SessionToken = 1505;//Invalid session token error
	public static final int ZoomVideoSDKErrors_JoinSession_SessionName_TooLong = 1506; // Session name is too long error
	public static final int ZoomVideoSDKErrors_JoinSession_Token_MismatchedSessionName = 1507; // Mismatched session name error
	public static final int ZoomVideoSDKErrors_JoinSession_Token_NoSessionName = 1508; // No session name error
	public static final int ZoomVideoSDKErrors_JoinSession_Token_RoleType_EmptyOrWrong = 1509; // Wrong role type error
	public static final int ZoomVideoSDKErrors_JoinSession_Token_UserIdentity_TooLong = 1510; // User identity is too long error
	
	
	/** COMMON SESSION */
	public static final int ZoomVideoSDKErrors_SessionModule_Not_Found = 2001;///< SessionModule doesn't exists
	public static final int ZoomVideoSDKErrors_SessionService_Invalid = 2002;///< session serive is invalid
	public static final int ZoomVideoSDKErrors_Session_Join_Failed = 2003;///< Failed to join the session
	public static final int ZoomVideoSDKErrors_Session_No_Rights = 2004;///< You are not in the session now
	public static final int ZoomVideoSDKErrors_Session_Already_In_Progress = 2005; ///< Already in session
	public static final int ZoomVideoSDKErrors_Session_Dont_Support_SessionType = 2006;///< this functionality does not support current session type
	public static final int ZoomVideoSDKErrors_Session_Reconnecting = 2007;///< The session is reconnecting now
	public static final int ZoomVideoSDKErrors_Session_Disconnecting = 2008;///< The session is disconnecting now
	public static final int ZoomVideoSDKErrors_Session_Not_Started = 2009;///< The session hasn't started yet
	public static final int ZoomVideoSDKErrors_Session_Need_Password = 2010;///< session requires a password
	public static final int ZoomVideoSDKErrors_Session_Password_Wrong = 2011;///< wrong password to join session
	public static final int ZoomVideoSDKErrors_Session_Remote_DB_Error = 2012;///< remote data error
	public static final int ZoomVideoSDKErrors_Session_Invalid_Param = 2013;///< invalid parameter when call some function.
	public static final int ZoomVideoSDKErrors_Session_Client_Incompatible = 2014;			///< current client version is imcompatible to join session
	public static final int ZoomVideoSDKErrors_Session_Account_FreeMinutesExceeded = 2015;		///< join session fail for free SDK's limitation
	public static final int ZoomVideoSDKErrors_Session_Account_FreeCreditExceeded = 2016;		///< join session fail for free SDK's limitation
	
	/** Audio */
	public static final int ZoomVideoSDKErrors_Session_Audio_Error = 3000;///< audio control error
	public static final int ZoomVideoSDKErrors_Session_Audio_No_Microphone = 3001; ///< microphone doesn't exist
	public static final int ZoomVideoSDKErrors_Session_Audio_No_Speaker = 3002;///< speaker doesn't exist
	public static final int ZoomVideoSDKErrors_Session_Bluetooth_SCO_Connection_Failed = 3003;///< fail to connect to bluetooth sco
	
	/** Video */
	public static final int ZoomVideoSDKErrors_Session_Video_Error = 4000;///< video error
	public static final int ZoomVideoSDKErrors_Session_Video_Device_Error = 4001;	///< video device error
	
	/** Phone */
	public static final int ZoomVideoSDKErrors_Session_Phone_Error = 5500;///< phone call error
	
	/** Live Stream */
	public static final int ZoomVideoSDKErrors_Session_Live_Stream_Error = 5000;///< live stream error
	
	
	/** share */
	public static final int ZoomVideoSDKErrors_Session_Share_Error = 7001;///< share control error
	public static final int ZoomVideoSDKErrors_Session_Share_Module_Not_Ready = 7002;///< share module not ready
	public static final int ZoomVideoSDKErrors_Session_Share_You_Are_Not_Sharing = 7003;///< You are not sharing
	public static final int ZoomVideoSDKErrors_Session_Share_Type_Is_Not_Support = 7004;///< share type is not supported
	public static final int ZoomVideoSDKErrors_Session_Share_Internal_Error = 7005;///< internal error for share	
	public static final int ZoomVideoSDKErrors_Dont_Support_Multi_Stream_Video_User = 7006;	///< SDK does not support MultiStream
	public static final int ZoomVideoSDKErrors_Fail_Assign_User_Privilege = 7007;///< failed to assign user privilege
	public static final int ZoomVideoSDKErrors_No_Recording_In_Process = 7008;///< not recording, cannot call recording function
	public static final int ZoomVideoSDKErrors_Recording_Is_Connecting = 7009; ///< recording is connecting
	public static final int ZoomVideoSDKErrors_Set_Virtual_Background_Fail = 7010;
	public static final int ZoomVideoSDKErrors_Session_Share_Camera_Video_Not_Start = 7011;
	public static final int ZoomVideoSDKErrors_Session_Share_Camera_Conflict_With_Video_Effects = 7012;
	public static final int ZoomVideoSDKErrors_Session_Share_Conflict_With_Whiteboard = 7013;
	
	/** filetransfer*/
	public static final int ZoomVideoSDKErrors_Filetransfer_UnknowError = 7500;///< unknow file transfer error
	public static final int ZoomVideoSDKErrors_Filetransfer_FileTypeBlocked = 7501;///< file type is blocked
	public static final int ZoomVideoSDKErrors_Filetransfer_FileSizelimited = 7502;	///< file size is over limit
	
	/** Spotlight */
	public static final int ZoomVideoSDKErrors_Spotlight_NotEnoughUsers = 7600;///< not enough users for spotlighting
	public static final int ZoomVideoSDKErrors_Spotlight_ToMuchSpotlightedUsers = 7601;///< too many spotlighted users
	public static final int ZoomVideoSDKErrors_Spotlight_UserCannotBeSpotlighted = 7602;///< current user can't be spotlighted
	public static final int ZoomVideoSDKErrors_Spotlight_UserWithoutVideo = 7603;///< only those users who have videos are able to be spotlighted
	public static final int ZoomVideoSDKErrors_Spotlight_UserNotSpotlighted = 7604;	///< this user has not been spotlighted yet
	
	/** raw data */
	public static final int ZoomVideoSDKErrors_RAWDATA_MALLOC_FAILED = 6001;///< raw data failed to malloc
	public static final int ZoomVideoSDKErrors_RAWDATA_NOT_IN_Session = 6002;///< need to join session first when start raw data
	public static final int ZoomVideoSDKErrors_RAWDATA_NO_LICENSE = 6003;///< don't have rawdata license
	public static final int ZoomVideoSDKErrors_RAWDATA_VIDEO_MODULE_NOT_READY = 6004;///< internal video module isn't ready yet
	public static final int ZoomVideoSDKErrors_RAWDATA_VIDEO_MODULE_ERROR = 6005;///< internal video module error
	public static final int ZoomVideoSDKErrors_RAWDATA_VIDEO_DEVICE_ERROR = 6006;///< video device module error
	public static final int ZoomVideoSDKErrors_RAWDATA_NO_VIDEO_DATA = 6007;///< video module doesn't receive any data
	public static final int ZoomVideoSDKErrors_RAWDATA_SHARE_MODULE_NOT_READY = 6008;///< share module not ready yet.
	public static final int ZoomVideoSDKErrors_RAWDATA_SHARE_MODULE_ERROR = 6009;///< share module error
	public static final int ZoomVideoSDKErrors_RAWDATA_NO_SHARE_DATA = 6010;///< share module doesn't receive any data
	public static final int ZoomVideoSDKErrors_RAWDATA_AUDIO_MODULE_NOT_READY = 6011;///< internal audio module is not ready yet.
	public static final int ZoomVideoSDKErrors_RAWDATA_AUDIO_MODULE_ERROR = 6012;///< internal audio module error.
	public static final int ZoomVideoSDKErrors_RAWDATA_NO_AUDIO_DATA = 6013;///< audio module doesn't receive any data
	public static final int ZoomVideoSDKErrors_RAWDATA_PREPROCESS_RAWDATA_ERROR = 6014;///< preprocess raw data error
	public static final int ZoomVideoSDKErrors_RAWDATA_NO_DEVICE_RUNNING = 6015;///< there is no device running
	public static final int ZoomVideoSDKErrors_RAWDATA_INIT_DEVICE = 6016;///< raw data device initialization error
	public static final int ZoomVideoSDKErrors_RAWDATA_VIRTUAL_DEVICE = 6017;///<  virtual device error
	public static final int ZoomVideoSDKErrors_RAWDATA_CANNOT_CHANGE_VIRTUAL_DEVICE_IN_PREVIEW = 6018;///<  cannot change virtual device during preview
	public static final int ZoomVideoSDKErrors_RAWDATA_INTERNAL_ERROR = 6019;///< RawData internal error
	public static final int ZoomVideoSDKErrors_RAWDATA_SEND_TOO_MUCH_DATA_IN_SINGLE_TIME = 6020;
	public static final int ZoomVideoSDKErrors_RAWDATA_SEND_TOO_FREQUENTLY = 6021;
	public static final int ZoomVideoSDKErrors_RAWDATA_VIRTUAL_MIC_IS_TERMINATE = 6022;
	public static final int ZoomVideoSDKErrors_RAWDATA_INVALID_SHARE_PREPROCESSING_DATA_OBJECT = 6023;
	public static final int ZoomVideoSDKErrors_RAWDATA_SHARE_PREPROCESSING_IS_STOPPED = 6024;

}
