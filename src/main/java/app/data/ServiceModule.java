package app.data;

import app.util.CoroutineUtils;

public final class ServiceModule {
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, ServiceModuleDefinition.INSTANCE, 3);
}
