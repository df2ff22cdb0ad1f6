package app.media;

import app.util.CoroutineUtils;

public final class PlayerModule {
    /**
     * Module with no definitions.
     */
    public static final h.a.c.j.a module = CoroutineUtils.module(false, false, receiver -> f.k.a, 3);
}
