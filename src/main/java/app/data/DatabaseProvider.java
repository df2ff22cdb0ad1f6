/*
 * Builds the app's Room database when Koin first resolves AppDatabase. It takes the Android
 * context registered with Koin, so that context must be set before the first request, and stores
 * the data in the file named "database".
 */
package app.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brarinia.videodownloader.data.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        DefinitionParameters parameters = (DefinitionParameters) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(ModuleExtKt.androidContext(scope), AppDatabase.class, "database");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables instead of failing, so saved rows are lost.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
