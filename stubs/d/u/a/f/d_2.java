// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: hands on to the factory Room
// was configured with.
package d.u.a.f;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class d_2 implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory factory;

    public d_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return factory.create(configuration);
    }
}
