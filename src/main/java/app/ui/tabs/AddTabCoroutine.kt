package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab
import kotlin.coroutines.Continuation

/**
 * Emits true only once the insert has returned; an exception from insert means nothing is emitted.
 */
suspend fun LiveDataScope<Boolean>.addTabCoroutine(tabsDaoHolder: TabsDaoHolder, tab: Tab) {
    tabsDaoHolder.tabsDao.insert(tab) // scheduling tab insertion into database
    emit(true) // notifying observer of result
}

/** The `liveData(Dispatchers.IO) { addTabCoroutine(tabsDaoHolder, tab) }` block of SwitchFunction mode 1. */
class AddTabCoroutine(private val tabsDaoHolder: TabsDaoHolder, private val tab: Tab, completion: Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = scope.addTabCoroutine(tabsDaoHolder, tab)
}
