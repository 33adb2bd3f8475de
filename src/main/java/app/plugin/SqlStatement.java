/*
 * A statement prepared by a Database2.
 */
package app.plugin;

public interface SqlStatement {
}
