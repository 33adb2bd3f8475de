/*
 * Plain holder for a message's title, body and url, set by package code.
 */
package app.plugin;

public class MessageData {
    String title;
    String body;
    String url;

    MessageData() {}
}
