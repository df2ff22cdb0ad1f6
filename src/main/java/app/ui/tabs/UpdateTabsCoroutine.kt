/*
 * Replaces all stored tabs with a given list, then signals completion by emitting true to a
 * LiveData scope.
 */
package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab
import kotlin.coroutines.Continuation

/**
 * The emit follows replaceAll, so true reaches observers only after the write returns; if
 * replaceAll throws, nothing is emitted.
 */
internal suspend fun updateTabs(repository: TabsDaoHolder, items: List<Tab>, scope: LiveDataScope<Boolean>) {
    repository.tabsDao.replaceAll(items)
    scope.emit(true)
}

/** The `liveData(Dispatchers.IO) { updateTabs(repository, items, this) }` block of TabsViewModel.tabsUpdate. */
class UpdateTabsCoroutine(private val repository: TabsDaoHolder, private val items: List<Tab>, completion: Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = updateTabs(repository, items, scope)
}
