package app.di;

import app.util.CoroutineUtils;

public final class ServiceModule {

    /**
     * Module built from ServiceModuleDefinition, with both option flags false.
     */
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, ServiceModuleDefinition.INSTANCE, 3);

}
