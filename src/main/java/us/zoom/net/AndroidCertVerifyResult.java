package us.zoom.net;

/** Result of a certificate check handed back to the native network stack. */
public class AndroidCertVerifyResult {
    private final int mStatus;

    public AndroidCertVerifyResult(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
