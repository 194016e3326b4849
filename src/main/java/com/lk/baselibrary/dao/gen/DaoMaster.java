/*
 * Ties the schema to an open database. OpenHelper opens the file and creates the tables when the
 * file is new, the constructor registers each DAO class so its config is built, and newSession
 * hands those configs to a DaoSession. A new table must be added both to createAllTables and to
 * the constructor.
 */
package com.lk.baselibrary.dao.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of schema version 1: knows the DAO classes, creates their tables on a new database and
 * makes sessions over an open database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of every DAO of this schema. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists set to false, creation fails on an existing table, which is why only
        // OpenHelper.onCreate, run on a new file, passes false.
        JuHuoDeviceInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(JuHuoDeviceInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The form without arguments uses a session-wide identity scope: within one session,
        // loading the same key again returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the named database file, creating all tables when the file is new. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
