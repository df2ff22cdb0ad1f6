// Stands for androidx.room.DatabaseConfiguration: a = sqliteOpenHelperFactory (as the d.u.a.f.d_2 the
// generated code casts it to), b = context, c = name.
package d.s;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class a {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    final DatabaseConfiguration configuration;

    a(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new d.u.a.f.d_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
