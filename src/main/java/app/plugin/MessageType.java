/*
 * Type tag of the messages that the native shield core sends to a PluginListener.
 */
package app.plugin;

public enum MessageType {
    BOOLEAN,
    COMPONENT,
    FLAG_SETTING,
    OPT_IN_FLAGS,
    PRIVACY_FLAGS,
    TYPED,
    ROOTING_STATUS
}
