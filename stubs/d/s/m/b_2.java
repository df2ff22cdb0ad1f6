// Stands for androidx.room.util.DBUtil: c(db, query, maybeCopy, signal) = query, a(db) = dropFtsSyncTriggers.
package d.s.m;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

public final class b_2 {
    public static Cursor c(d.s.g_2 db, d.s.i query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }

    public static void a(d.u.a.b_2 db) {
        DBUtil.dropFtsSyncTriggers(((d.u.a.f.a) db).b);
    }
}
