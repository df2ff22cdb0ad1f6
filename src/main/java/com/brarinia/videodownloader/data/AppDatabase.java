package com.brarinia.videodownloader.data;

import app.data.TabDao;
import app.data.VideoDao;

import d.s.g_2;

/**
 * Declares the DAOs; the concrete database supplies them.
 */
public abstract class AppDatabase extends g_2 {
    public abstract VideoDao getVideoDao();
    public abstract TabDao getTabDao();
}
