// Stands for androidx.room.RoomSQLiteQuery: static c(sql, argCount) = acquire, d(index, value) = bindLong,
// g() = release.
package d.s;

import androidx.room.RoomSQLiteQuery;

public final class i {
    public final RoomSQLiteQuery query;

    private i(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static i c(String sql, int argCount) {
        return new i(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void d(int index, long value) {
        query.bindLong(index, value);
    }

    public void g() {
        query.release();
    }
}
