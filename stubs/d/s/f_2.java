// Stands for androidx.room.InvalidationTracker.
package d.s;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class f_2 extends InvalidationTracker {
    public f_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
               String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
