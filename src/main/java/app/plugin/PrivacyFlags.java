/*
 * Privacy message keeping two consent flags in the inherited properties map under fixed integer
 * keys; tracking counts as allowed when either analytics or marketing is granted.
 */
package app.plugin;

public class PrivacyFlags extends BaseMessage {
    private PrivacyFlags(boolean analyticsGranted, boolean marketingGranted) {
        super(MessageType.PRIVACY_FLAGS);
        this.properties.put(CODE_8450, analyticsGranted);
        this.properties.put(CODE_8451, marketingGranted);
    }

    public boolean isMarketingAllowed() {
        return getBoolean(CODE_8451);
    }

    public boolean isAnalyticsAllowed() {
        return getBoolean(CODE_8450);
    }

    public boolean isTrackingAllowed() {
        return isAnalyticsAllowed() || isMarketingAllowed();
    }
}
