package app.webview;

import app.util.KoinUtils;

public final class BrowserModule {
    public static final h.a.c.j.a module = KoinUtils.module(false, false, BrowserModuleDefinition.INSTANCE, 3);
}
