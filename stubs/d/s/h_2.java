// Stands for androidx.room.RoomOpenHelper; nested a = RoomOpenHelper.Delegate (a createAllTables,
// b dropAllTables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema),
// b_2 = RoomOpenHelper.ValidationResult.
package d.s;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class h_2 extends RoomOpenHelper {
    public h_2(d.s.a configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(d.u.a.b_2 db);

        public abstract void b(d.u.a.b_2 db);

        public abstract void c(d.u.a.b_2 db);

        public abstract void d(d.u.a.b_2 db);

        public abstract void e(d.u.a.b_2 db);

        public abstract void f(d.u.a.b_2 db);

        public abstract b_2 g(d.u.a.b_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new d.u.a.f.a(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            b(new d.u.a.f.a(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            c(new d.u.a.f.a(db));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            d(new d.u.a.f.a(db));
        }

        @Override
        protected void onPostMigrate(SupportSQLiteDatabase db) {
            e(new d.u.a.f.a(db));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase db) {
            f(new d.u.a.f.a(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new d.u.a.f.a(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
