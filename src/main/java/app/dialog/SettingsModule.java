package app.dialog;

import app.common.CoroutineUtils;

public final class SettingsModule {
    /**
     * Built from AdBlockModuleDefinition, which adds the AdBlockUtil definition.
     */
    public static final h.a.c.j.a module = CoroutineUtils.createModule(false, false, AdBlockModuleDefinition.INSTANCE, 3);
}
