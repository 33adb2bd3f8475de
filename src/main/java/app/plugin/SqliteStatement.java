/*
 * A statement of a SqliteConnection: its SQL text, bound to the connection that prepared it.
 */
package app.plugin;

class SqliteStatement implements Statement {
    final SqliteConnection connection;
    final String sql;

    SqliteStatement(SqliteConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }
}
