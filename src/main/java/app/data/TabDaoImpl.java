/*
 * Room data access for the `tabs` table. Three prepared-statement adapters hold the SQL for
 * insert-or-replace, delete by `time` and update by `time`, and each write method runs one adapter
 * inside its own transaction on the shared RoomDatabase. getAll maps every row of a plain SELECT
 * into new Tab objects. Every method first checks that it is not on the main thread, so callers
 * must use a background thread unless the database permits main-thread queries. Rows are matched
 * by the `time` column.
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

import app.model.Tab;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TabDaoImpl implements TabDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Tab> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Tab> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Tab> updateAdapter;

    public TabDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bind positions 1 to 6 follow the column order of the INSERT; null strings are bound as
        // SQL NULL instead of throwing.
        this.insertionAdapter = new EntityInsertionAdapter<Tab>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Tab tab) {
                statement.bindLong(1, tab.time);
                String url = tab.url;
                if (url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, url);
                }
                String title = tab.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String previewBlob = tab.previewBlob;
                if (previewBlob == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, previewBlob);
                }
                String faviconBlob = tab.faviconBlob;
                if (faviconBlob == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, faviconBlob);
                }
                statement.bindLong(6, tab.lastActive);
            }

            @Override
            public String createQuery() {
                // OR REPLACE: when an inserted row clashes with an existing key, the old row is
                // removed and the new one stored, so inserting a tab with an existing `time`
                // overwrites that row rather than failing.
                return "INSERT OR REPLACE INTO `tabs` (`time`,`url`,`title`,`preview_blob`,`favicon_blob`,`last_active`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Tab>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Tab tab) {
                // Only the key is bound, so the tab's other fields don't affect which row is
                // deleted.
                statement.bindLong(1, tab.time);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `tabs` WHERE `time` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Tab>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Tab tab) {
                statement.bindLong(1, tab.time);
                String url = tab.url;
                if (url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, url);
                }
                String title = tab.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String previewBlob = tab.previewBlob;
                if (previewBlob == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, previewBlob);
                }
                String faviconBlob = tab.faviconBlob;
                if (faviconBlob == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, faviconBlob);
                }
                statement.bindLong(6, tab.lastActive);
                // Position 7 is the WHERE key and also comes from tab.time, so the row keeps its
                // key: a tab with time 1000 rewrites the row whose time is 1000.
                statement.bindLong(7, tab.time);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, which rolls back the surrounding
                // transaction in update().
                return "UPDATE OR ABORT `tabs` SET `time` = ?,`url` = ?,`title` = ?,`preview_blob` = ?,`favicon_blob` = ?,`last_active` = ? WHERE `time` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void delete(Tab tab) {
        // Throws when called on the main thread unless the database allows main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If no row has this time, the delete changes nothing and raises no error.
            this.deletionAdapter.handle(tab);
            // Marked successful only after the statement has run; if it throws, endTransaction in
            // the finally block rolls the work back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Tab> getAll() {
        // Borrowed from Room's query pool with zero bind arguments and handed back by release() in
        // the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tabs", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int previewBlobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_blob");
            int faviconBlobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon_blob");
            int lastActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_active");
            // Sized to the row count so the list needn't grow; an empty table yields an empty
            // list, never null.
            ArrayList<Tab> tabs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Tab tab = new Tab();
                tab.time = cursor.getLong(timeIndex);
                tab.setUrl(cursor.getString(urlIndex));
                tab.setTitle(cursor.getString(titleIndex));
                tab.setPreviewBlob(cursor.getString(previewBlobIndex));
                tab.setFaviconBlob(cursor.getString(faviconBlobIndex));
                tab.lastActive = cursor.getLong(lastActiveIndex);
                tabs.add(tab);
            }
            return tabs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(Tab tab) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(tab);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Tab> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any row fails none of them stay;
            // an empty list commits without writing a row.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(Tab tab) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If no row has this time, nothing is updated and no error is raised.
            this.updateAdapter.handle(tab);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
