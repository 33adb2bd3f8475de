package app.plugin;

public class BooleanMessage extends BaseMessage {

    private BooleanMessage(final boolean value) {
        super(MessageType.BOOLEAN);
        this.values.put(17664, value);
    }

    public boolean getValue() {
        return this.getBoolean(17664);
    }

}
