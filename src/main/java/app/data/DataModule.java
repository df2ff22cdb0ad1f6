package app.data;

import app.util.CoroutineUtils;

public final class DataModule {
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, DataModuleDefinition.INSTANCE, 3);
}
