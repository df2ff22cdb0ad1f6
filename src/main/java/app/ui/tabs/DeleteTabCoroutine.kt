package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.data.Tab

/**
 * Emits the deleted tab itself so the observer knows which one was removed.
 */
suspend fun LiveDataScope<Tab>.deleteTabCoroutine(tabsDaoHolder: TabsDaoHolder, tab: Tab) {
    tabsDaoHolder.tabsDao.delete(tab) // scheduling tab deletion from the database
    emit(tab) // notifying observer of result
}
