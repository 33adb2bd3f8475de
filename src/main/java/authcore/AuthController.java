package authcore;

import android.content.Intent;

import app.plugin.AuthListener;

import com.ixtazo.plugins.auth.AuthResultStatus;

/*
 * Keeps the pending browser login flow and finishes it once: with the redirect intent that comes back
 * to the activity, or as cancelled when the activity resumes without one.
 */
public class AuthController {

    private AuthListener mListener;
    private volatile String mPendingRedirectUri;

    public void setListener(AuthListener listener) {
        mListener = listener;
    }

    void startFlow(String redirectUri) {
        mPendingRedirectUri = redirectUri;
    }

    public void handleIntent(Intent intent) {
        String redirectUri = mPendingRedirectUri;
        String url = intent.getDataString();
        if (redirectUri != null && url != null && url.startsWith(redirectUri)) {
            finish(new AuthResult(AuthResultStatus.SUCCESS, url));
        }
    }

    public void resume() {
        if (mPendingRedirectUri != null) {
            finish(new AuthResult(AuthResultStatus.ERROR, "Authentication cancelled"));
        }
    }

    private void finish(AuthResult result) {
        mPendingRedirectUri = null;
        mListener.onAuthFinished(result);
    }
}
