package app.data;

import app.util.KoinUtils;

public final class DataModule {
    public static final h.a.c.j.a module = KoinUtils.module(false, false, DataModuleDefinition.INSTANCE, 3);
}
