// Stands for androidx.room.EntityInsertionAdapter: d(stmt, entity) = bind, b() = createQuery,
// e(entity) = insert, a() = acquire, c(stmt) = release.
package d.s;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract void d(d.u.a.f.f_2 statement, T entity);

    public abstract String b();

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        d(new d.u.a.f.f_2(statement), entity);
    }

    @Override
    protected String createQuery() {
        return b();
    }

    public void e(T entity) {
        insert(entity);
    }

    public d.u.a.f.f_2 a() {
        return new d.u.a.f.f_2(acquire());
    }

    public void c(d.u.a.f.f_2 statement) {
        release(statement.b);
    }
}
