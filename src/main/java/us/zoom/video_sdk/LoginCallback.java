package us.zoom.video_sdk;

import android.os.Bundle;

import us.zoom.core.data.CnLoginType;

/**
 * 登录回调
 */
public interface LoginCallback {
    void onLogin(CnLoginType type);

    /**
     * 登录错误回调
     *
     * @param type      登录类型
     * @param errorCode 错误码
     * @param reason    错误原因
     */
    void onLoginError(CnLoginType type, int errorCode, String reason);

    void onLoginResult(CnLoginType type, Bundle extraBundle);

    void onLoginMessage(CnLoginType type, String content);
}
