/*
 * Database access contract: clear, count, version and prepared statements, each of which may throw
 * SQLException.
 */
package app.plugin;

import java.sql.SQLException;

public interface SqlDatabase {
    void clear() throws SQLException;

    long getCount() throws SQLException;

    int getVersion() throws SQLException;

    SqlStatement prepare(String sql) throws SQLException;
}
