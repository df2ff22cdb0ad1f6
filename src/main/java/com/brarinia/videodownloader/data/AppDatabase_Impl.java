package com.brarinia.videodownloader.data;

import android.content.Context;

import app.data.TabDao;
import app.data.TabDaoImpl;
import app.data.VideoDao;
import app.data.VideoDaoImpl;

import d.s.f_2;
import d.u.a.f.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile VideoDao videoDaoInstance;

    public volatile TabDao tabDaoInstance;

    @Override
    public d.u.a.c_2 f(d.s.a configuration) {
        // Schema version 2; the two hashes identify this schema and are checked against the stored
        // identity hash on open.
        final d.s.h_2 openHelperCallback = new d.s.h_2(configuration, new d.s.h_2.a(2) {
            @Override
            public void a(d.u.a.b_2 _db) {
                ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`url` TEXT NOT NULL, `path` TEXT NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_type` INTEGER NOT NULL, `length` INTEGER NOT NULL, `bitmap_blob` TEXT NOT NULL, `is_fast_download` INTEGER NOT NULL, `duration` TEXT NOT NULL)");
                ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`time` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `preview_blob` TEXT NOT NULL, `favicon_blob` TEXT NOT NULL, `last_active` INTEGER NOT NULL, PRIMARY KEY(`time`))");
                ((d.u.a.f.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((d.u.a.f.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13914df5ab1e3f5ed2dcc76e63ec7cc5')");
            }

            @Override
            public void b(d.u.a.b_2 _db) {
                ((d.u.a.f.a) _db).b.execSQL("DROP TABLE IF EXISTS `videos`");
                ((d.u.a.f.a) _db).b.execSQL("DROP TABLE IF EXISTS `tabs`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(d.u.a.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(d.u.a.b_2 _db) {
                // The opened database is stored before callbacks run so they can use it.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(d.u.a.b_2 _db) {
            }

            @Override
            public void f(d.u.a.b_2 _db) {
                // Called before migration; runs the library's pre-migration step on the database.
                d.s.m.b_2.a(_db);
            }

            @Override
            public d.s.h_2.b_2 g(d.u.a.b_2 _db) {
                final HashMap<String, d.s.m.c_2.a> _columnsVideos = new HashMap<String, d.s.m.c_2.a>(10);
                _columnsVideos.put("url", new d.s.m.c_2.a("url", "TEXT", true, 0, null, 1));
                _columnsVideos.put("path", new d.s.m.c_2.a("path", "TEXT", true, 0, null, 1));
                _columnsVideos.put("time", new d.s.m.c_2.a("time", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("status", new d.s.m.c_2.a("status", "INTEGER", true, 0, null, 1));
                // Primary key position 1 marks id as the sole key column.
                _columnsVideos.put("id", new d.s.m.c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsVideos.put("connection_type", new d.s.m.c_2.a("connection_type", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("length", new d.s.m.c_2.a("length", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("bitmap_blob", new d.s.m.c_2.a("bitmap_blob", "TEXT", true, 0, null, 1));
                _columnsVideos.put("is_fast_download", new d.s.m.c_2.a("is_fast_download", "INTEGER", true, 0, null, 1));
                _columnsVideos.put("duration", new d.s.m.c_2.a("duration", "TEXT", true, 0, null, 1));
                final HashSet<d.s.m.c_2.b_2> _foreignKeysVideos = new HashSet<d.s.m.c_2.b_2>(0);
                final HashSet<d.s.m.c_2.d_2> _indicesVideos = new HashSet<d.s.m.c_2.d_2>(0);
                final d.s.m.c_2 _infoVideos = new d.s.m.c_2("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
                final d.s.m.c_2 _existingVideos = d.s.m.c_2.a(_db, "videos");
                if (!_infoVideos.equals(_existingVideos)) {
                    return new d.s.h_2.b_2(false, "videos(com.brarinia.videodownloader.models.Video).\n"
                            + " Expected:\n" + _infoVideos + "\n"
                            + " Found:\n" + _existingVideos);
                }
                final HashMap<String, d.s.m.c_2.a> _columnsTabs = new HashMap<String, d.s.m.c_2.a>(6);
                // time is the primary key of tabs, so two tabs created at the same timestamp
                // collide.
                _columnsTabs.put("time", new d.s.m.c_2.a("time", "INTEGER", true, 1, null, 1));
                _columnsTabs.put("url", new d.s.m.c_2.a("url", "TEXT", true, 0, null, 1));
                _columnsTabs.put("title", new d.s.m.c_2.a("title", "TEXT", true, 0, null, 1));
                _columnsTabs.put("preview_blob", new d.s.m.c_2.a("preview_blob", "TEXT", true, 0, null, 1));
                _columnsTabs.put("favicon_blob", new d.s.m.c_2.a("favicon_blob", "TEXT", true, 0, null, 1));
                _columnsTabs.put("last_active", new d.s.m.c_2.a("last_active", "INTEGER", true, 0, null, 1));
                final HashSet<d.s.m.c_2.b_2> _foreignKeysTabs = new HashSet<d.s.m.c_2.b_2>(0);
                final HashSet<d.s.m.c_2.d_2> _indicesTabs = new HashSet<d.s.m.c_2.d_2>(0);
                final d.s.m.c_2 _infoTabs = new d.s.m.c_2("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
                final d.s.m.c_2 _existingTabs = d.s.m.c_2.a(_db, "tabs");
                if (!_infoTabs.equals(_existingTabs)) {
                    return new d.s.h_2.b_2(false, "tabs(com.brarinia.videodownloader.models.Tab).\n"
                            + " Expected:\n" + _infoTabs + "\n"
                            + " Found:\n" + _existingTabs);
                }
                return new d.s.h_2.b_2(true, null);
            }
        }, "13914df5ab1e3f5ed2dcc76e63ec7cc5", "a5023e21778002c10f591b6dd133a48e");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Opening needs a context; a null one fails here rather than inside the helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final d_2 factory = (d_2) configuration.a;
        return new d.u.a.f.c_2(context, name, openHelperCallback);
    }

    @Override
    public f_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The invalidation tracker watches both tables; no shadow tables or views are involved.
        return new f_2(this, _shadowTablesMap, _viewTables, new String[] {"videos","tabs"});
    }

    @Override
    public VideoDao getVideoDao() {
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
