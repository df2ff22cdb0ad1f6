/*
 * Records a tab as just used by stamping its last-active time, saving it and emitting true; the
 * class wraps that suspend function as the block a liveData builder runs.
 */
package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab
import kotlin.coroutines.Continuation

suspend fun LiveDataScope<Boolean>.setActiveTabCoroutine(tab: Tab, tabsDaoHolder: TabsDaoHolder) {
    // Stored in epoch milliseconds.
    tab.lastActive = System.currentTimeMillis()
    tabsDaoHolder.tabsDao.update(tab)
    emit(true)
}

/** The `liveData(Dispatchers.IO) { setActiveTabCoroutine(tab, tabsDaoHolder) }` block of SwitchFunction mode 0. */
class SetActiveTabCoroutine(private val tab: Tab, private val tabsDaoHolder: TabsDaoHolder, completion: Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = scope.setActiveTabCoroutine(tab, tabsDaoHolder)
}
