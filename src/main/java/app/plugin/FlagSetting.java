/*
 * Stores a single boolean under property key 2049 of a FLAG_SETTING message and reads it back.
 */
package app.plugin;

public class FlagSetting extends BaseMessage {
    private FlagSetting(boolean enabled) {
        super(MessageType.FLAG_SETTING);
        properties.put(CODE_2049, enabled);
    }


    public boolean isEnabled() {
        return getBoolean(CODE_2049);
    }
}
