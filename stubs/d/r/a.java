// Stands for an R8 merge of static library helpers: k = androidx.room.Room.databaseBuilder,
// m = androidx.room.util.CursorUtil.getColumnIndexOrThrow, F = MobileAds.setRequestConfiguration.
package d.r;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class a {
    public static <T extends RoomDatabase> d.s.g_2.a<T> k(Context context, Class<T> klass, String name) {
        return new d.s.g_2.a<>(Room.databaseBuilder(context, klass, name));
    }

    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void F(RequestConfiguration requestConfiguration) {
        MobileAds.setRequestConfiguration(requestConfiguration);
    }
}
