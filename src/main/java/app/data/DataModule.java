/*
 * Holds the data-layer Koin module, built once from DataModuleDefinition's declarations, created
 * lazily and without overriding.
 */
package app.data;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DataModule {
    public static final Module module = ModuleKt.module(false, false, DataModuleDefinition.INSTANCE);
}
