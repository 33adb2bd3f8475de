/*
 * ROOTING_STATUS message: whether the native shield core found the device rooted, under key 513.
 */
package app.plugin;

public class ShieldStatus extends BaseMessage {
    private ShieldStatus(boolean enabled) {
        super(MessageType.ROOTING_STATUS);
        properties.put(CODE_513, enabled);
    }

    public boolean isEnabled() {
        return getBoolean(CODE_513);
    }
}
