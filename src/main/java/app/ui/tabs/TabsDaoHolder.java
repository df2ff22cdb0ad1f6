/*
 * Immutable holder for one TabDao reference, set once in the constructor.
 */
package app.ui.tabs;

import app.data.TabDao;

public final class TabsDaoHolder {
    public final TabDao tabsDao;

    public TabsDaoHolder(TabDao tabDao) {
        this.tabsDao = tabDao;
    }
}
