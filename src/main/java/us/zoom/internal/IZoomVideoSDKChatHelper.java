/*
 * Forwards chat operations to native code. Each call passes the chat helper's native handle first
 * and returns the native result as is.
 */
package us.zoom.internal;

public class IZoomVideoSDKChatHelper {
	/**
	 * Messages are identified by string ID, so the deletability check and the delete call take the
	 * same msgID value.
	 */
	native private static boolean canChatMessageBeDeletedImpl(long chatHelper, String msgID);
	/**
	 * Privilege is an int code on both the setter and the getter.
	 */
	native private static int changeChatPrivilegeImpl(long chatHelper, int privilege);
	native private static int deleteChatMessageImpl(long chatHelper, String msgID);
	native private static int getChatPrivilegeImpl(long chatHelper);
	native private static boolean isChatDisabledImpl(long chatHelper);
	native private static boolean isPrivateChatDisabledImpl(long chatHelper);
	native private static int sendChatToAllImpl(long chatHelper, String msgcontent);
	/**
	 * A private message targets a user by native pointer, while sending to all needs only the
	 * content.
	 */
	native private static int sendChatToUserImpl(long chatHelper, long pUser, String msgcontent);
	
	
	static public  boolean canChatMessageBeDeleted(long chatHelper, String msgID) {
		return canChatMessageBeDeletedImpl(chatHelper,msgID);
	}
	
	static public  int  changeChatPrivilege(long chatHelper, int privilege) {
		return changeChatPrivilegeImpl(chatHelper,privilege);
	}
	
	static public int  deleteChatMessage(long chatHelper, String msgID) {
		return deleteChatMessageImpl(chatHelper,msgID);
	}
	
	static public  int  getChatPrivilege(long chatHelper) {
		return getChatPrivilegeImpl(chatHelper);
	}
	
	static public  boolean isChatDisabled(long chatHelper) {
		return isChatDisabledImpl(chatHelper);
	}
	
	static public  boolean isPrivateChatDisabled(long chatHelper) {
		return isPrivateChatDisabledImpl(chatHelper);
	}
	
	static public int  sendChatToAll(long chatHelper, String msgcontent) {
		return sendChatToAllImpl(chatHelper,msgcontent);
	}
	
	static public  int sendChatToUser(long chatHelper,long pUser, String msgcontent) {
		return sendChatToUserImpl(chatHelper,pUser,msgcontent);
	}
}
