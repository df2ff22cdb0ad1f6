/*
 * Wraps ViewModelModuleDefinition in a Koin module that is not created eagerly and has overriding
 * turned off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    public static final Module module = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);
}
