package app.ui.tabs

import androidx.lifecycle.LiveDataScope
import app.model.Tab

/**
 * Emits true only after replaceAll returns; a throwing replace emits nothing.
 */
internal suspend fun updateTabs(repository: TabsDaoHolder, items: List<Tab>, scope: LiveDataScope<Boolean>) {
    repository.tabsDao.replaceAll(items)
    scope.emit(true)
}
