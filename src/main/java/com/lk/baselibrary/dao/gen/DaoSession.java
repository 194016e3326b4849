/*
 * Built by DaoMaster.newSession. It creates the schema's one DAO and registers it, so the base
 * session's generic insert and load calls send JuHuoDeviceInfo objects to it.
 */
package com.lk.baselibrary.dao.gen;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the database: each DAO gets its own copy of the master's config, with an
 * identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    private final JuHuoDeviceInfoDao juHuoDeviceInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that each session gets its own identity scope instead of sharing cached
        // entities through the master's config.
        DaoConfig juHuoDeviceInfoDaoConfig = daoConfigMap.get(JuHuoDeviceInfoDao.class).clone();
        juHuoDeviceInfoDaoConfig.initIdentityScope(type);
        juHuoDeviceInfoDao = new JuHuoDeviceInfoDao(juHuoDeviceInfoDaoConfig, this);
        registerDao(JuHuoDeviceInfo.class, juHuoDeviceInfoDao);
    }

    public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
        return juHuoDeviceInfoDao;
    }
}
