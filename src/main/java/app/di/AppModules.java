package app.di;

import app.data.DataModule;
import app.media.DownloadModule;
import app.media.PlayerModule;
import app.dialog.SettingsModule;
import app.webview.BrowserModule;

import java.util.List;

public final class AppModules {
    /**
     * Every dependency module the app loads, built once when the class is first used.
     */
    public static final List<h.a.c.j.a> modules;

    static {
        h.a.c.j.a[] elements = {ServiceModule.module, ViewModelModule.module, app.data.ServiceModule.module, SettingsModule.module, DataModule.module, PlayerModule.module, DownloadModule.module, BrowserModule.module};
        // Modules are listed in this order; definitions from later modules may depend on types
        // that earlier modules provide.
        modules = f.m.b_2.c(elements);
    }
}
