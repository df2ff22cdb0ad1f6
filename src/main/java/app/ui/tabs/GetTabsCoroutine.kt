package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab
import kotlin.coroutines.Continuation

/**
 * Guarantees the observer always gets at least one tab: an empty database gets a fresh default tab
 * inserted first.
 */
suspend fun LiveDataScope<List<Tab>>.getTabsCoroutine(tabsDaoHolder: TabsDaoHolder) {
    // obtaining tabs from database
    val tabs = tabsDaoHolder.tabsDao.getAll()
    if (tabs.isEmpty()) { // no tabs in the database
        // creating a new tab and inserting it into the database
        val tab = Tab()
        // Inserted before emitting so the emitted tab already exists in the database.
        tabsDaoHolder.tabsDao.insert(tab)
        // emitting list with the new tab back to observer
        val tabList: MutableList<Tab> = ArrayList()
        tabList.add(tab)
        emit(tabList)
    } else {
        // returning list of tabs unchanged
        emit(tabs)
    }
}

/** The `liveData(Dispatchers.IO) { getTabsCoroutine(tabsDaoHolder) }` block of TabsViewModel.loadedTabs. */
class GetTabsCoroutine(private val tabsDaoHolder: TabsDaoHolder, completion: Continuation<*>?) :
    suspend (LiveDataScope<List<Tab>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<Tab>>) = scope.getTabsCoroutine(tabsDaoHolder)
}
