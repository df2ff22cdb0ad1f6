/*
 * Builds the inner LiveData for TabsViewModel's add and activate switch maps. Each incoming Tab
 * becomes a new coroutine-backed LiveData that runs on the IO dispatcher against the view model's
 * repository. switchMap drops the previous inner LiveData whenever a new tab arrives, so only the
 * latest request stays observed.
 */
package app.main.tabs;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.model.Tab;
import app.ui.tabs.AddTabCoroutine;
import app.ui.tabs.SetActiveTabCoroutine;
import app.ui.tabs.TabsDaoHolder;

import kotlinx.coroutines.Dispatchers;

/**
 * One Function class serving two switch maps by mode: 0 sets the active tab, 1 adds a tab.
 */
public final class SwitchFunction<I, O> implements Function {
    public final int mode;
    public final TabsViewModel viewModel;

    @Override
    public final Object apply(Object o) {
        // mode is fixed at construction, so one instance always serves the same map.
        int option = mode;
        if (option != 0) {
            if (option != 1) {
                throw null;
            }
            Tab tab = (Tab) o;
            TabsDaoHolder holder = viewModel.repository;
            // AddTabCoroutine takes the holder before the tab, while SetActiveTabCoroutine below
            // takes the tab first.
            return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new AddTabCoroutine(holder, tab, null));
        }
        Tab tab = (Tab) o;
        TabsDaoHolder holder = viewModel.repository;
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new SetActiveTabCoroutine(tab, holder, null));
    }

    public SwitchFunction(int mode, TabsViewModel viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
