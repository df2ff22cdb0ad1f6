// Stands for kotlin.reflect.KClass (Kotlin stdlib), the type f.q.b.n.a returns: every member is
// the real KClass's, field a.
package f.t

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

class b_2<T : Any>(@JvmField val a: KClass<T>) : KClass<T> by a, ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = a.java

    override fun equals(other: Any?): Boolean = a == (if (other is b_2<*>) other.a else other)

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = a.toString()
}
