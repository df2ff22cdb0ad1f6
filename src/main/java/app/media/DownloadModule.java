/*
 * Declares a Koin module whose declaration lambda only returns Unit, with both flags false.
 */
package app.media;

import kotlin.Unit;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DownloadModule {
    /**
     * Module with no definitions.
     */
    public static final Module module = ModuleKt.module(false, false, receiver -> Unit.INSTANCE);
}
