// Stands for kotlin.Lazy (Kotlin stdlib).
package f;

public interface b_2 extends kotlin.Lazy {
}
