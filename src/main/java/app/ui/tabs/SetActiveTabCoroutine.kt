package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.data.Tab

/**
 * The current time is stored as the tab's timestamp to mark it active.
 */
suspend fun LiveDataScope<Boolean>.setActiveTabCoroutine(tab: Tab, tabsDaoHolder: TabsDaoHolder) {
    tab.timestamp = System.currentTimeMillis()
    tabsDaoHolder.tabsDao.update(tab)
    emit(true)
}
