package authcore;

import com.ixtazo.plugins.auth.AuthResultStatus;

/* The end of a browser login flow: its status and the redirect URL or the error message. */
public class AuthResult {

    private final AuthResultStatus mStatus;
    private final String mMessage;

    AuthResult(AuthResultStatus status, String message) {
        mStatus = status;
        mMessage = message;
    }

    public AuthResultStatus getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
