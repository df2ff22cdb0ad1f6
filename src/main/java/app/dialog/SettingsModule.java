/*
 * Koin module whose only definition is the AdBlockUtil singleton.
 */
package app.dialog;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class SettingsModule {
    public static final Module module = ModuleKt.module(false, false, AdBlockModuleDefinition.INSTANCE);
}
