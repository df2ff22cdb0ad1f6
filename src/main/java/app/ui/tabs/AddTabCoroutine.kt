package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.data.Tab

/**
 * Emits true only once the insert has returned; an exception from insert means nothing is emitted.
 */
suspend fun LiveDataScope<Boolean>.addTabCoroutine(tabsDaoHolder: TabsDaoHolder, tab: Tab) {
    tabsDaoHolder.tabsDao.insert(tab) // scheduling tab insertion into database
    emit(true) // notifying observer of result
}
