package app.plugin;

import android.content.ComponentName;

public class ComponentMessage extends BaseMessage {
    public ComponentMessage(final ComponentName componentName, final String action, final String category) {
        super(MessageType.COMPONENT);
        this.properties.put(12289, componentName);
        this.properties.put(12290, action);
        this.properties.put(12291, category);
    }

    public String getAction() {
        return this.getString(12290);
    }

    public String getCategory() {
        return this.getString(12291);
    }

    public ComponentName getComponent() {
        return (ComponentName)this.properties.get(12289);
    }
}
