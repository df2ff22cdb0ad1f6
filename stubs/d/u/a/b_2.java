// Stands for androidx.sqlite.db.SupportSQLiteDatabase as the generated Room code passes it around; every
// instance is a d.u.a.f.a, which holds the real database.
package d.u.a;

public abstract class b_2 {
}
