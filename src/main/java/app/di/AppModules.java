/*
 * Collects eight Koin modules into one static list so the container can be given all of them
 * together.
 */
package app.di;

import app.data.DataModule;
import app.media.DownloadModule;
import app.media.PlayerModule;
import app.dialog.SettingsModule;
import app.webview.BrowserModule;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class AppModules {
    public static final List<Module> modules;

    static {
        // app.data.ServiceModule is a different class from this package's ServiceModule, so both
        // appear.
        Module[] elements = {ServiceModule.module, ViewModelModule.module, app.data.ServiceModule.module, SettingsModule.module, DataModule.module, PlayerModule.module, DownloadModule.module, BrowserModule.module};
        modules = CollectionsKt.listOf(elements);
    }
}
