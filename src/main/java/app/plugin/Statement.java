/*
 * A statement that a Database prepares.
 */
package app.plugin;

public interface Statement {
}
