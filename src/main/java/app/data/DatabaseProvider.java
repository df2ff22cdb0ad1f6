package app.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarinia.videodownloader.data.AppDatabase;

import app.util.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        h.a.c.n.a scope = (h.a.c.n.a) scopeArg;
        h.a.c.k.a parameters = (h.a.c.k.a) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(CoroutineUtils.androidContext(scope), AppDatabase.class, "database");
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
