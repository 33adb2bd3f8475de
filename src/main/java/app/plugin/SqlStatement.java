/*
 * A statement prepared by a SqlDatabase.
 */
package app.plugin;

public interface SqlStatement {
}
