/*
 * Room database implementation for the videos and tabs tables. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates both tables at schema version 2 and
 * records an identity hash that later opens check. The configured SQLite factory then builds the
 * helper. The invalidation tracker watches the same two tables, and each DAO is created lazily
 * once per database and shared through a volatile field.
 */
package com.brarinia.videodownloader.data;

import android.content.Context;

import app.data.TabDao;
import app.data.TabDaoImpl;
import app.data.VideoDao;
import app.data.VideoDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile makes the unlocked read in getVideoDao see a fully constructed VideoDaoImpl
     * published by another thread.
     */
    public volatile VideoDao videoDaoInstance;

    public volatile TabDao tabDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) is the schema version. RoomOpenHelper compares the stored identity hash with
        // the two hash strings passed after this delegate, then calls the methods below to create,
        // validate or prepare migration.
        final SupportSQLiteOpenHelper.Callback openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This column list must match onValidateSchema column for column, or a freshly
                // created database would fail validation on its next open; id is the only
                // autoincrementing primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`url` TEXT NOT NULL, `path` TEXT NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_type` INTEGER NOT NULL, `length` INTEGER NOT NULL, `bitmap_blob` TEXT NOT NULL, `is_fast_download` INTEGER NOT NULL, `duration` TEXT NOT NULL)");
                // tabs is keyed by time, so two tabs stored with the same time value share one
                // primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`time` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `preview_blob` TEXT NOT NULL, `favicon_blob` TEXT NOT NULL, `last_active` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row with id 42 holds the identity hash. INSERT OR REPLACE keeps
                // exactly one row, which RoomOpenHelper reads on open to detect a schema that no
                // longer matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13914df5ab1e3f5ed2dcc76e63ec7cc5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `videos`");
                _db.execSQL("DROP TABLE IF EXISTS `tabs`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned and the invalidation tracker set up before any callback's
                // onOpen runs, so callbacks receive a database that is already tracked.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes the name, type, not-null flag, primary key position (0 when
                // not in the key), default value and origin. The map is sized 10 for the ten
                // columns, and only id has position 1.
                final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(10);
                _columnsVideos.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsVideos.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsVideos.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVideos.put("connection_type", new TableInfo.Column("connection_type", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("bitmap_blob", new TableInfo.Column("bitmap_blob", "TEXT", true, 0, null, 1));
                _columnsVideos.put("is_fast_download", new TableInfo.Column("is_fast_download", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
                // TableInfo.read loads the table's actual columns, foreign keys and indices from
                // the database. Any difference, including an extra or missing column, returns a
                // failed result whose message shows the expected and found definitions.
                final TableInfo _existingVideos = TableInfo.read(_db, "videos");
                if (!_infoVideos.equals(_existingVideos)) {
                    return new RoomOpenHelper.ValidationResult(false, "videos(com.brarinia.videodownloader.models.Video).\n"
                            + " Expected:\n" + _infoVideos + "\n"
                            + " Found:\n" + _existingVideos);
                }
                // The tabs check runs only after videos passed, so a failed result names at most
                // one table; here time is the primary key at position 1.
                final HashMap<String, TableInfo.Column> _columnsTabs = new HashMap<String, TableInfo.Column>(6);
                _columnsTabs.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
                _columnsTabs.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsTabs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTabs.put("preview_blob", new TableInfo.Column("preview_blob", "TEXT", true, 0, null, 1));
                _columnsTabs.put("favicon_blob", new TableInfo.Column("favicon_blob", "TEXT", true, 0, null, 1));
                _columnsTabs.put("last_active", new TableInfo.Column("last_active", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTabs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTabs = new TableInfo("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
                final TableInfo _existingTabs = TableInfo.read(_db, "tabs");
                if (!_infoTabs.equals(_existingTabs)) {
                    return new RoomOpenHelper.ValidationResult(false, "tabs(com.brarinia.videodownloader.models.Tab).\n"
                            + " Expected:\n" + _infoTabs + "\n"
                            + " Found:\n" + _existingTabs);
                }
                // Success with no message is returned only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "13914df5ab1e3f5ed2dcc76e63ec7cc5", "a5023e21778002c10f591b6dd133a48e");
        final Context context = configuration.context;
        final String name = configuration.name;
        // A missing context throws before the factory is asked for a helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        // The helper gets the configured name and the callback above, so table creation and schema
        // checks happen when that helper opens the database.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The empty maps mean there are no FTS shadow tables or views, and only changes to videos
        // and tabs are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {"videos","tabs"});
    }

    /** The app never clears its tables: clearing them is refused. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override
    public VideoDao getVideoDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // recheck under the lock keeps two threads from each building a VideoDaoImpl.
        if (videoDaoInstance != null) {
            return videoDaoInstance;
        } else {
            synchronized(this) {
                if (videoDaoInstance == null) {
                    videoDaoInstance = new VideoDaoImpl(this);
                }
                return videoDaoInstance;
            }
        }
    }

    @Override
    public TabDao getTabDao() {
        // Same pattern as getVideoDao, sharing the lock on this database, so at most one
        // TabDaoImpl is built.
        if (tabDaoInstance != null) {
            return tabDaoInstance;
        } else {
            synchronized(this) {
                if (tabDaoInstance == null) {
                    tabDaoInstance = new TabDaoImpl(this);
                }
                return tabDaoInstance;
            }
        }
    }
}
