// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.
package d.u.a;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface c_2 extends SupportSQLiteOpenHelper {
}
