/*
 * Holds the browser Koin module from BrowserModuleDefinition, created lazily and without
 * overriding.
 */
package app.webview;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class BrowserModule {
    public static final Module module = ModuleKt.module(false, false, BrowserModuleDefinition.INSTANCE);
}
