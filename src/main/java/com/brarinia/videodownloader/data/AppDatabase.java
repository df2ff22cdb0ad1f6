/*
 * Room database declaring one DAO accessor for videos and one for tabs, implemented by
 * AppDatabase_Impl.
 */
package com.brarinia.videodownloader.data;

import app.data.TabDao;
import app.data.VideoDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract VideoDao getVideoDao();
    public abstract TabDao getTabDao();
}
