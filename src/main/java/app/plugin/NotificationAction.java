/*
 * The action taken on a notification: its id and its type, which NotificationMessage writes as the
 * type's ordinal.
 */
package app.plugin;

public class NotificationAction {
    public String id;
    public Enum<?> type;
}
