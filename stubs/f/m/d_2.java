// Stands for kotlin.collections.EmptyList (Kotlin stdlib): d_2.a_4 = EmptyList.INSTANCE.
package f.m;

import java.util.AbstractList;

import kotlin.collections.EmptyList;

public final class d_2 extends AbstractList<Object> {
    public static final d_2 a_4 = new d_2();

    private d_2() {
    }

    @Override
    public Object get(int index) {
        return EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return EmptyList.INSTANCE.size();
    }
}
