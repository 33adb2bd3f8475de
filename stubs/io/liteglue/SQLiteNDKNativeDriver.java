/*
 * Stand-in for the sqlc NDK SQLite driver, whose native library no registry serves for this
 * machine: the calls that app.plugin.SqliteConnection makes, done over Android's SQLite. A handle
 * numbers one open database; flags and result codes are SQLite's.
 */
package io.liteglue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SQLiteNDKNativeDriver {
    private static final int SQLITE_OPEN_READWRITE = 0x2;
    private static final int SQLITE_OPEN_CREATE = 0x4;
    private static final int SQLITE_CANTOPEN = 14;
    private static final int SQLITE_MISUSE = 21;

    private static final Map<Long, SQLiteDatabase> databases = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    public static SQLiteNativeResponse sqlc_db_open(String path, int flags) {
        // Android's locale table stays out: the database holds only what its user writes.
        int mode = SQLiteDatabase.NO_LOCALIZED_COLLATORS
                | ((flags & SQLITE_OPEN_READWRITE) != 0 ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY);
        if ((flags & SQLITE_OPEN_CREATE) != 0) {
            mode |= SQLiteDatabase.CREATE_IF_NECESSARY;
        }
        try {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, mode);
            long handle = nextHandle.getAndIncrement();
            databases.put(handle, database);
            return new SQLiteNativeResponse(0, handle);
        } catch (SQLiteException e) {
            return new SQLiteNativeResponse(SQLITE_CANTOPEN, 0);
        }
    }

    public static int sqlc_db_close(long handle) {
        SQLiteDatabase database = databases.remove(handle);
        if (database == null) {
            return SQLITE_MISUSE;
        }
        database.close();
        return 0;
    }

    public static long sqlc_db_last_insert_rowid(long handle) {
        return queryLong(handle, "SELECT last_insert_rowid()");
    }

    public static int sqlc_db_total_changes(long handle) {
        return (int) queryLong(handle, "SELECT total_changes()");
    }

    /* Android's SQLite throws its errors instead of keeping them, so a connection that is open has
       SQLite's text for no error. */
    public static String sqlc_db_errmsg_native(long handle) {
        return databases.containsKey(handle) ? "not an error" : "bad parameter or other API misuse";
    }

    private static long queryLong(long handle, String sql) {
        SQLiteDatabase database = databases.get(handle);
        if (database == null) {
            return -1;
        }
        try (Cursor cursor = database.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }
}
