/*
 * Application subclass kept as a static singleton, so code without a Context can reach it, the
 * database session and the in-call flag. getDaoSession returns null until onCreate has finished.
 */
package com.lk.baselibrary;

import android.app.Application;

import com.a.a.c.PrefsStore;
import com.a.a.d.DeviceInfoCollector;
import com.lk.baselibrary.dao.gen.DaoMaster;
import com.lk.baselibrary.dao.gen.DaoSession;

/**
 * The program's start, named in AndroidManifest.xml. It opens the settings store before the device
 * data is collected, because saving that data needs the store, then opens the device table.
 */
public class MyApplication extends Application {
    private static final String DATABASE_NAME = "watch.db";

    private static MyApplication instance;

    private DaoSession daoSession;
    private boolean callIng;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is valid for every step that onCreate runs after this one.
        instance = this;
        PrefsStore.getInstance(this);
        DeviceInfoCollector.getInstance().init(this);
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DATABASE_NAME);
        // On first run, getWritableDb creates watch.db, and OpenHelper.onCreate builds its tables.
        // The single session made here serves the whole process.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** True while the call screen is showing a call. */
    public boolean isCallIng() {
        return callIng;
    }

    /** Set by the call screen when a call starts and ends. */
    public void setCallIng(boolean callIng) {
        this.callIng = callIng;
    }
}
