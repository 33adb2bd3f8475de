/*
 * Stand-in for the sqlc NDK driver's response type (see SQLiteNDKNativeDriver): a result code and
 * the handle of the database that was opened.
 */
package io.liteglue;

public class SQLiteNativeResponse {
    private final int result;
    private final long handle;

    SQLiteNativeResponse(int result, long handle) {
        this.result = result;
        this.handle = handle;
    }

    public int getResult() {
        return result;
    }

    public long getHandle() {
        return handle;
    }
}
