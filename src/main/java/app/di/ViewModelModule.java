package app.di;

import app.util.CoroutineUtils;

public final class ViewModelModule {
    /**
     * Module built from ViewModelModuleDefinition, with both option flags false.
     */
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, ViewModelModuleDefinition.INSTANCE, 3);
}
