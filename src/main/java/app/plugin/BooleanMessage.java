package app.plugin;

public class BooleanMessage extends BaseMessage {

    private BooleanMessage(final boolean value) {
        super(MessageType.BOOLEAN);
        this.properties.put(17664, value);
    }

    public boolean getValue() {
        return this.getBoolean(17664);
    }

}
