package app.data;

import app.util.KoinUtils;

public final class ServiceModule {
    public static final h.a.c.j.a module = KoinUtils.module(false, false, ServiceModuleDefinition.INSTANCE, 3);
}
