// Stands for the module declaration inside org.koin.android.ext.koin.androidContext(Application)
// (koin-android 2.2.3): single<Context> { androidContext } bind Application::class.
package h.a.a.b.a

import android.app.Application
import android.content.Context
import org.koin.dsl.bind

class b_2(private val androidContext: Context) : (h.a.c.j.a) -> Unit {
    override fun invoke(module: h.a.c.j.a) {
        module.real.single<Context> { androidContext } bind Application::class
    }
}
