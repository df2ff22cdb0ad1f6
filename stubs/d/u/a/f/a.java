// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase: field b = the database it hands on to
// (the generated code calls b.execSQL).
package d.u.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a extends d.u.a.b_2 {
    public final SupportSQLiteDatabase b;

    public a(SupportSQLiteDatabase b) {
        this.b = b;
    }
}
