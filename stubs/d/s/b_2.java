// Stands for androidx.room.EntityDeletionOrUpdateAdapter: d(stmt, entity) = bind, b() = createQuery,
// e(entity) = handle.
package d.s;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b_2(RoomDatabase database) {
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

    public int e(T entity) {
        return handle(entity);
    }
}
