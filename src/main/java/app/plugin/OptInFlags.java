/*
 * Message holding one opted-in flag in the inherited properties map under key 257.
 */
package app.plugin;

public class OptInFlags extends BaseMessage {
    private OptInFlags(boolean optedIn) {
        super(MessageType.OPT_IN_FLAGS);
        this.properties.put(CODE_257, optedIn);
    }

    public boolean isOptedIn() {
        return getBoolean(CODE_257);
    }
}
