package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab
import kotlin.coroutines.Continuation

/**
 * Emits the deleted tab itself so the observer knows which one was removed.
 */
suspend fun LiveDataScope<Tab>.deleteTabCoroutine(tabsDaoHolder: TabsDaoHolder, tab: Tab) {
    tabsDaoHolder.tabsDao.delete(tab) // scheduling tab deletion from the database
    emit(tab) // notifying observer of result
}

/** The `liveData(Dispatchers.IO) { deleteTabCoroutine(tabsDaoHolder, tab) }` block of TabsViewModel.deletedTab. */
class DeleteTabCoroutine(private val tabsDaoHolder: TabsDaoHolder, private val tab: Tab, completion: Continuation<*>?) :
    suspend (LiveDataScope<Tab>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Tab>) = scope.deleteTabCoroutine(tabsDaoHolder, tab)
}
