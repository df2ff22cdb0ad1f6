// Stands for the module declaration inside org.koin.android.ext.koin.androidContext(Application)
// (koin-android 2.2.3): single<Context> { androidContext } bind Application::class. The library's own
// lambda class is package-private, so the app names this one.
package h.a.a.b.a

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

class b_2(private val androidContext: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Context> { androidContext } bind Application::class
    }
}
