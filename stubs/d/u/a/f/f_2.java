// Stands for androidx.sqlite.db.framework.FrameworkSQLiteStatement: the generated code binds through
// field a (bindLong/bindNull/bindString) and runs through field b (executeInsert); both are the real statement.
package d.u.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement a;
    public final SupportSQLiteStatement b;

    public f_2(SupportSQLiteStatement statement) {
        this.a = statement;
        this.b = statement;
    }
}
