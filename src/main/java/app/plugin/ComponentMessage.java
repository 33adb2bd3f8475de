/*
 * Message of type COMPONENT that holds a ComponentName, an action and a category in the inherited
 * properties map. Each getter reads its value back under the code it was stored with; the
 * component getter also casts the value.
 */
package app.plugin;

import android.content.ComponentName;

public class ComponentMessage extends BaseMessage {
    public ComponentMessage(final ComponentName componentName, final String action, final String category) {
        super(MessageType.COMPONENT);
        this.properties.put(CODE_12289, componentName);
        this.properties.put(CODE_12290, action);
        this.properties.put(CODE_12291, category);
    }

    public String getAction() {
        return this.getString(CODE_12290);
    }

    public String getCategory() {
        return this.getString(CODE_12291);
    }

    public ComponentName getComponent() {
        return (ComponentName)this.properties.get(CODE_12289);
    }
}
