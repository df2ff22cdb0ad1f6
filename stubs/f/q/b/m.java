// Stands for kotlin.jvm.internal.Ref.ObjectRef (Kotlin stdlib): a captured local, field a = element.
package f.q.b;

public final class m<T> implements java.io.Serializable {
    public T a;
}
