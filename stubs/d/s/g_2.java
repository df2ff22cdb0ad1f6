// Stands for androidx.room.RoomDatabase under its R8 names: b() assertNotMainThread, c() beginTransaction,
// l() setTransactionSuccessful, g() endTransaction, i(db) internalInitInvalidationTracker; the generated
// subclass overrides f(config) = createOpenHelper and e() = createInvalidationTracker and uses the fields
// a_4 = mDatabase and g = mCallbacks. Nested: a = RoomDatabase.Builder, b = RoomDatabase.Callback.
package d.s;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2 extends RoomDatabase {
    /** mDatabase: set by the generated onOpen; isOpen() reads it. */
    public volatile d.u.a.b_2 a_4;
    /** mCallbacks, each handed on to the real callback. */
    public List<b> g;

    public abstract d.u.a.c_2 f(d.s.a configuration);

    public abstract f_2 e();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return f(new d.s.a(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    /** Not in the app's generated code (R8 dropped it as unused). */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks != null) {
            g = new ArrayList<>();
            for (RoomDatabase.Callback callback : mCallbacks) {
                g.add(new b(callback));
            }
        }
    }

    @Override
    public boolean isOpen() {
        d.u.a.b_2 db = a_4;
        return db != null && ((d.u.a.f.a) db).b.isOpen();
    }

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }

    public void i(d.u.a.b_2 db) {
        internalInitInvalidationTracker(((d.u.a.f.a) db).b);
    }

    /** RoomDatabase.Callback: a(db) = onOpen. */
    public static final class b {
        private final RoomDatabase.Callback callback;

        b(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(d.u.a.b_2 db) {
            callback.onOpen(((d.u.a.f.a) db).b);
        }
    }

    /**
     * RoomDatabase.Builder: field j = mRequireMigration, k = mAllowDestructiveMigrationOnDowngrade,
     * b() = build(). j false with k true is fallbackToDestructiveMigration().
     */
    public static final class a<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;
        public boolean j = true;
        public boolean k;

        public a(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T b() {
            if (!j) {
                builder.fallbackToDestructiveMigration();
            } else if (k) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }
}
