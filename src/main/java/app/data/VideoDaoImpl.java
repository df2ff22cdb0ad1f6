/*
 * Reads and writes Video rows in the Room-managed `videos` table. The three readers each take a
 * pooled query, open a cursor, copy every column into a new Video, then close the cursor and
 * release the query in finally. Writes go through three adapters built once in the constructor.
 * Each adapter binds a Video's fields to a prepared INSERT, UPDATE or DELETE, and each write runs
 * in its own transaction. Every public method calls assertNotMainThread first. The status value 1
 * splits the table: getPending returns those rows and getAll returns the rest.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Video;

import java.util.ArrayList;
import java.util.List;

public final class VideoDaoImpl implements VideoDao {
    /**
     * Shared by every reader and write, and the three adapters below are bound to this same
     * instance.
     */
    public final RoomDatabase database;
    /**
     * Prepared INSERT reused for every insert call; its bind fills the ten columns from a Video.
     */
    public final EntityInsertionAdapter<Video> insertAdapter;
    /**
     * Deletes by id only; every other field of the Video passed in is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<Video> deleteAdapter;
    /**
     * Rewrites all ten columns of the row whose id equals the Video's id.
     */
    public final EntityDeletionOrUpdateAdapter<Video> updateAdapter;

    @Override
    public List<Video> getAll() {
        // acquire takes a query object from Room's shared pool with zero bind arguments, and it
        // goes back through release in the finally block. Rows with status 1 are left out here and
        // returned by getPending instead; there is no ORDER BY, so row order is whatever SQLite
        // yields.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE status != 1", 0);
        // Room throws here when called from the main thread, unless the database was built to
        // allow main-thread queries.
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, statement, false, null);

        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws, so these names must match the table's schema.
            int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _columnIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _columnIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
            int _columnIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _columnIndexOfBitmapBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmap_blob");
            int _columnIndexOfIsFastDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast_download");
            int _columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // Presized to the row count; an empty result gives an empty list, never null.
            ArrayList<Video> _result = new ArrayList<Video>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                final String _tmpUrl = _cursor.getString(_columnIndexOfUrl);
                final String _tmpPath = _cursor.getString(_columnIndexOfPath);
                // url and path go through the constructor and the other columns are assigned
                // afterwards, so a new column needs both a lookup above and an assignment here.
                final Video _item = new Video(_tmpUrl, _tmpPath);
                final long _tmpTime = _cursor.getLong(_columnIndexOfTime);
                _item.time = _tmpTime;
                final int _tmpStatus = _cursor.getInt(_columnIndexOfStatus);
                _item.status = _tmpStatus;
                final int _tmpId = _cursor.getInt(_columnIndexOfId);
                _item.id = _tmpId;
                final int _tmpConnectionType = _cursor.getInt(_columnIndexOfConnectionType);
                _item.connectionType = _tmpConnectionType;
                final long _tmpLength = _cursor.getLong(_columnIndexOfLength);
                _item.length = _tmpLength;
                // getString gives null for a NULL column, so bitmapBlob and duration can arrive as
                // null.
                final String _tmpBitmapBlob = _cursor.getString(_columnIndexOfBitmapBlob);
                _item.setBitmapBlob(_tmpBitmapBlob);
                // Any nonzero value reads as true; the adapters below only ever write 1 or 0.
                final boolean _tmpIsFastDownload = _cursor.getInt(_columnIndexOfIsFastDownload) != 0;
                _item.fastDownload = _tmpIsFastDownload;
                final String _tmpDuration = _cursor.getString(_columnIndexOfDuration);
                _item.setDuration(_tmpDuration);
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the normal and
            // the exception path.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public List<Video> getPending() {
        // Only status 1 rows, newest first: a row with time 200 comes before one with time 100.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE status = 1 ORDER by time DESC", 0);
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, statement, false, null);

        try {
            int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _columnIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _columnIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
            int _columnIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _columnIndexOfBitmapBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmap_blob");
            int _columnIndexOfIsFastDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast_download");
            int _columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            ArrayList<Video> _result = new ArrayList<Video>(_cursor.getCount());

            // Same mapping as getAll and get; a column change must be made in all three readers.
            while(_cursor.moveToNext()) {
                final String _tmpUrl = _cursor.getString(_columnIndexOfUrl);
                final String _tmpPath = _cursor.getString(_columnIndexOfPath);
                final Video _item = new Video(_tmpUrl, _tmpPath);
                final long _tmpTime = _cursor.getLong(_columnIndexOfTime);
                _item.time = _tmpTime;
                final int _tmpStatus = _cursor.getInt(_columnIndexOfStatus);
                _item.status = _tmpStatus;
                final int _tmpId = _cursor.getInt(_columnIndexOfId);
                _item.id = _tmpId;
                final int _tmpConnectionType = _cursor.getInt(_columnIndexOfConnectionType);
                _item.connectionType = _tmpConnectionType;
                final long _tmpLength = _cursor.getLong(_columnIndexOfLength);
                _item.length = _tmpLength;
                final String _tmpBitmapBlob = _cursor.getString(_columnIndexOfBitmapBlob);
                _item.setBitmapBlob(_tmpBitmapBlob);
                final boolean _tmpIsFastDownload = _cursor.getInt(_columnIndexOfIsFastDownload) != 0;
                _item.fastDownload = _tmpIsFastDownload;
                final String _tmpDuration = _cursor.getString(_columnIndexOfDuration);
                _item.setDuration(_tmpDuration);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public Video get(int id) {
        // One bind argument: the id goes in as a long at position 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE id = ?", 1);
        statement.bindLong(1, (long)id);
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        // Stays null when no row matches, and that null is what the caller gets back.
        Video _result = null;
        Cursor _cursor = DBUtil.query(db, statement, false, null);

        try {
            int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _columnIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _columnIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
            int _columnIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _columnIndexOfBitmapBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmap_blob");
            int _columnIndexOfIsFastDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fast_download");
            int _columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // Only the first matching row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpUrl = _cursor.getString(_columnIndexOfUrl);
                final String _tmpPath = _cursor.getString(_columnIndexOfPath);
                _result = new Video(_tmpUrl, _tmpPath);
                final long _tmpTime = _cursor.getLong(_columnIndexOfTime);
                _result.time = _tmpTime;
                final int _tmpStatus = _cursor.getInt(_columnIndexOfStatus);
                _result.status = _tmpStatus;
                final int _tmpId = _cursor.getInt(_columnIndexOfId);
                _result.id = _tmpId;
                final int _tmpConnectionType = _cursor.getInt(_columnIndexOfConnectionType);
                _result.connectionType = _tmpConnectionType;
                final long _tmpLength = _cursor.getLong(_columnIndexOfLength);
                _result.length = _tmpLength;
                final String _tmpBitmapBlob = _cursor.getString(_columnIndexOfBitmapBlob);
                _result.setBitmapBlob(_tmpBitmapBlob);
                final boolean _tmpIsFastDownload = _cursor.getInt(_columnIndexOfIsFastDownload) != 0;
                _result.fastDownload = _tmpIsFastDownload;
                final String _tmpDuration = _cursor.getString(_columnIndexOfDuration);
                _result.setDuration(_tmpDuration);
            }

            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Each adapter is built once here and reused across calls; its createQuery SQL and its bind
     * must agree on every position number.
     */
    public VideoDaoImpl(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Video>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Video entity) {
                if (entity.url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.url);
                }

                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }

                statement.bindLong(3, entity.time);
                statement.bindLong(4, (long)entity.status);
                // The SQL wraps this slot in nullif(?, 0). An id of 0 is written as NULL, leaving
                // the key for SQLite to assign, while an id of 5 is stored as 5. insert returns
                // nothing, so the caller doesn't learn an assigned id from this DAO.
                statement.bindLong(5, (long)entity.id);
                statement.bindLong(6, (long)entity.connectionType);
                statement.bindLong(7, entity.length);
                if (entity.bitmapBlob == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.bitmapBlob);
                }

                // The boolean is stored as 1 for true and 0 for false.
                long _tmp = (long)(entity.fastDownload ? 1 : 0);
                statement.bindLong(9, _tmp);
                if (entity.duration == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.duration);
                }

            }

            @Override
            public String createQuery() {
                // Bind indexes 1 to 10 in bind must follow this column order exactly. OR ABORT
                // makes a key clash fail the insert instead of replacing the existing row.
                return "INSERT OR ABORT INTO `videos` (`url`,`path`,`time`,`status`,`id`,`connection_type`,`length`,`bitmap_blob`,`is_fast_download`,`duration`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Video entity) {
                // Only the id is bound; a Video whose id matches no row deletes nothing and raises
                // no error.
                statement.bindLong(1, (long)entity.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `videos` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Video entity) {
                if (entity.url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.url);
                }

                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }

                statement.bindLong(3, entity.time);
                statement.bindLong(4, (long)entity.status);
                statement.bindLong(5, (long)entity.id);
                statement.bindLong(6, (long)entity.connectionType);
                statement.bindLong(7, entity.length);
                if (entity.bitmapBlob == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.bitmapBlob);
                }

                long _tmp = (long)(entity.fastDownload ? 1 : 0);
                statement.bindLong(9, _tmp);
                if (entity.duration == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.duration);
                }

                // Position 11 feeds the WHERE clause with the same id as position 5, so the row is
                // found by id and its id column is rewritten with its own value. Example: a Video
                // with id 7 updates row 7; if no row has id 7, nothing changes.
                statement.bindLong(11, (long)entity.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash fail this statement. The exception then skips
                // setTransactionSuccessful in update, so the row stays as it was.
                return "UPDATE OR ABORT `videos` SET `url` = ?,`path` = ?,`time` = ?,`status` = ?,`id` = ?,`connection_type` = ?,`length` = ?,`bitmap_blob` = ?,`is_fast_download` = ?,`duration` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void update(Video video) {
        // assertNotMainThread and beginTransaction come before the try, so endTransaction in
        // finally runs only once a transaction has begun. Without setTransactionSuccessful,
        // endTransaction ends the transaction without committing it.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void insert(Video vid) {
        // Same transaction pattern as update: if the insert throws, setTransactionSuccessful is
        // skipped and nothing is kept.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(vid);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(Video video) {
        this.database.assertNotMainThread();
        // Each call commits in its own transaction, so deleting many Videos this way costs one
        // transaction per Video.
        this.database.beginTransaction();

        try {
            this.deleteAdapter.handle(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}
