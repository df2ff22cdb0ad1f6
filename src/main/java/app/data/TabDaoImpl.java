package app.data;

import android.database.Cursor;

import app.model.Tab;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TabDaoImpl implements TabDao {
    public final d.s.g_2 database;
    public final d.s.c_2<Tab> insertionAdapter;
    public final d.s.b_2<Tab> deletionAdapter;
    public final d.s.b_2<Tab> updateAdapter;

    public TabDaoImpl(d.s.g_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new d.s.c_2<Tab>(roomDatabase) {
            @Override
            public void d(d.u.a.f.f_2 statement, Tab tab) {
                Tab tab2 = tab;
                statement.a.bindLong(1, tab2.time);
                String str = tab2.url;
                if (str == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, str);
                }
                String str2 = tab2.title;
                if (str2 == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, str2);
                }
                String str3 = tab2.previewBlob;
                if (str3 == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, str3);
                }
                String str4 = tab2.faviconBlob;
                if (str4 == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, str4);
                }
                statement.a.bindLong(6, tab2.lastActive);
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `tabs` (`time`,`url`,`title`,`preview_blob`,`favicon_blob`,`last_active`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new d.s.b_2<Tab>(roomDatabase) {
            @Override
            public void d(d.u.a.f.f_2 statement, Tab tab) {
                statement.a.bindLong(1, tab.time);
            }

            @Override
            public String b() {
                return "DELETE FROM `tabs` WHERE `time` = ?";
            }
        };
        this.updateAdapter = new d.s.b_2<Tab>(roomDatabase) {
            @Override
            public void d(d.u.a.f.f_2 statement, Tab tab) {
                Tab tab2 = tab;
                statement.a.bindLong(1, tab2.time);
                String str = tab2.url;
                if (str == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, str);
                }
                String str2 = tab2.title;
                if (str2 == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, str2);
                }
                String str3 = tab2.previewBlob;
                if (str3 == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, str3);
                }
                String str4 = tab2.faviconBlob;
                if (str4 == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, str4);
                }
                statement.a.bindLong(6, tab2.lastActive);
                statement.a.bindLong(7, tab2.time);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `tabs` SET `time` = ?,`url` = ?,`title` = ?,`preview_blob` = ?,`favicon_blob` = ?,`last_active` = ? WHERE `time` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void delete(Tab tab) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.e(tab);
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public List<Tab> getAll() {
        d.s.i query = d.s.i.c("SELECT * FROM tabs", 0);
        this.database.b();
        Cursor cursor = d.s.m.b_2.c(this.database, query, false, null);
        try {
            int timeIndex = d.r.a.m(cursor, "time");
            int urlIndex = d.r.a.m(cursor, "url");
            int titleIndex = d.r.a.m(cursor, "title");
            int previewBlobIndex = d.r.a.m(cursor, "preview_blob");
            int faviconBlobIndex = d.r.a.m(cursor, "favicon_blob");
            int lastActiveIndex = d.r.a.m(cursor, "last_active");
            ArrayList<Tab> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Tab tab = new Tab();
                tab.time = cursor.getLong(timeIndex);
                tab.setUrl(cursor.getString(urlIndex));
                tab.setTitle(cursor.getString(titleIndex));
                tab.setPreviewBlob(cursor.getString(previewBlobIndex));
                tab.setFaviconBlob(cursor.getString(faviconBlobIndex));
                tab.lastActive = cursor.getLong(lastActiveIndex);
                arrayList.add(tab);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.g();
        }
    }

    @Override
    public void insert(Tab tab) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(tab);
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void insertAll(List<Tab> list) {
        this.database.b();
        this.database.c();
        try {
            d.s.c_2<Tab> adapter = this.insertionAdapter;
            d.u.a.f.f_2 statement = adapter.a();
            try {
                for (Tab tab : list) {
                    adapter.d(statement, tab);
                    statement.b.executeInsert();
                }
                adapter.c(statement);
                this.database.l();
            } catch (Throwable th) {
                adapter.c(statement);
                throw th;
            }
        } finally {
            this.database.g();
        }
    }

    @Override
    public void update(Tab tab) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(tab);
            this.database.l();
        } finally {
            this.database.g();
        }
    }
}
