/*
 * Wraps one native SQLite database handle from the NDK driver, where a handle of 0 means not open.
 * open stores the handle the driver returns, and close clears it only when the driver reports
 * success. While closed, the other methods return -1 or null instead of calling the driver, and
 * prepare builds statements bound to this connection.
 */
package app.plugin;

import io.liteglue.SQLiteNDKNativeDriver;
import io.liteglue.SQLiteNativeResponse;

public class SqliteConnection implements Database
{
    String path;
    int flags;
    long handle = 0;

    public SqliteConnection(String dbPath, int action)
    {
        this.path = dbPath;
        this.flags = action;
    }

    @Override
    public int open() {
        if (path == null || handle != 0) {
            // No file or already opened
            return 21;
        }
        SQLiteNativeResponse openResponse = SQLiteNDKNativeDriver.sqlc_db_open(path, flags);
        if (openResponse.getResult() != 0) {
            // A non-zero driver result is returned negated, so a result of 14 comes back as -14,
            // keeping it apart from the 21 returned for a missing path or an already open handle.
            return -1 * openResponse.getResult();
        }
        handle = openResponse.getHandle();
        return 0;
    }

    @Override
    public int close() {
        if (handle == 0) {
            // Not opened
            return 21;
        }
        int result = SQLiteNDKNativeDriver.sqlc_db_close(handle);
        if (result == 0) {
            handle = 0;
        }
        return result;
    }

    @Override
    public boolean isOpen() {
        return handle != 0;
    }

    @Override
    public Statement prepare(final String statement) {
        if (handle == 0) {
            return null;
        }
    	return new SqliteStatement(this, statement);
    }

    @Override
    public long lastInsertRowId() {
        if (handle == 0) {
            return -1L;
        }
        return SQLiteNDKNativeDriver.sqlc_db_last_insert_rowid(handle);
    }

    @Override
    public int totalChanges() {
        if (handle == 0) {
            return -1;
        }
        return SQLiteNDKNativeDriver.sqlc_db_total_changes(handle);
    }

    @Override
    public String errorMessage() {
        if (handle == 0) {
            return null;
        }
        return SQLiteNDKNativeDriver.sqlc_db_errmsg_native(handle);
    }
}
