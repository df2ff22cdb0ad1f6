package app.dialog;

import app.util.CoroutineUtils;

public final class SettingsModule {
    /**
     * Built from AdBlockModuleDefinition, which adds the AdBlockUtil definition.
     */
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, AdBlockModuleDefinition.INSTANCE, 3);
}
