/*
 * The id and group key of one notification, which NotificationData creates on first need.
 */
package app.plugin;

class NotificationIdHolder {
    Integer id;
    String groupKey;
}
