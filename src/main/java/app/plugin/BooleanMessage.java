/*
 * Message that carries one boolean. The value is stored in the inherited properties map under
 * CODE_17664, and getValue reads it back with the same key.
 */
package app.plugin;

public class BooleanMessage extends BaseMessage {

    private BooleanMessage(final boolean value) {
        super(MessageType.BOOLEAN);
        this.properties.put(CODE_17664, value);
    }

    public boolean getValue() {
        return this.getBoolean(CODE_17664);
    }

}
