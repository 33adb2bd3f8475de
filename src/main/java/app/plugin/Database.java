/*
 * An open-close connection to one SQLite database, as SqliteConnection gives it over the sqlc
 * driver: integer results are the driver's codes, and a negative open result is its error code.
 */
package app.plugin;

public interface Database {
    int open();

    int close();

    boolean isOpen();

    Statement prepare(String statement);

    long lastInsertRowId();

    int totalChanges();

    String errorMessage();
}
