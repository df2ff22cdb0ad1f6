package app.webview;

import app.util.CoroutineUtils;

public final class BrowserModule {
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, BrowserModuleDefinition.INSTANCE, 3);
}
