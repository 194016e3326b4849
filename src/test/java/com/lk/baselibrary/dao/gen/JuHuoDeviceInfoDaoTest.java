/*
 * Exercises the greenDAO table keyed by imei, through the session MyApplication opened. detachAll
 * comes before loads, so they are read back from the database instead of from the DAO's identity
 * scope. The count checks assume the table is empty when each test starts.
 */
package com.lk.baselibrary.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch device table, through the session that MyApplication opened at start. */
@RunWith(RobolectricTestRunner.class)
public class JuHuoDeviceInfoDaoTest {
    private JuHuoDeviceInfoDao dao;

    @Before
    public void setUp() {
        dao = MyApplication.getInstance().getDaoSession().getJuHuoDeviceInfoDao();
    }

    @Test
    public void insertLoadUpdateListDelete() {
        // Arguments in order: imei, vendor, name, phone, avator, opRejectStrangeCall,
        // opSettingVolume, opLocationMode, voltage, as the getters below confirm.
        dao.insert(new JuHuoDeviceInfo("imei-1", 2, "Watch", "13800000000", "a.png", 1, 5, 3, 3.7f));
        // A row of nulls and zeros is accepted as long as the imei is set.
        dao.insert(new JuHuoDeviceInfo("imei-2", 0, null, null, null, 0, 0, 0, 0f));
        dao.detachAll();

        JuHuoDeviceInfo one = dao.load("imei-1");
        assertEquals(2, one.getVendor());
        assertEquals("Watch", one.getName());
        assertEquals("13800000000", one.getPhone());
        assertEquals("a.png", one.getAvator());
        assertEquals(1, one.getOpRejectStrangeCall());
        assertEquals(5, one.getOpSettingVolume());
        assertEquals(3, one.getOpLocationMode());
        // A delta of 0 demands the exact float back.
        assertEquals(3.7f, one.getVoltage(), 0f);

        one.setName("Renamed");
        one.setVoltage(3.9f);
        dao.update(one);
        dao.detachAll();
        assertEquals("Renamed", dao.load("imei-1").getName());
        assertEquals(3.9f, dao.load("imei-1").getVoltage(), 0f);
        assertEquals(2, dao.loadAll().size());

        dao.deleteByKey("imei-2");
        assertNull(dao.load("imei-2"));
        assertEquals(1, dao.count());
    }

    @Test
    public void rowWithoutImeiIsRefused() {
        try {
            // A null imei breaks the key constraint, so insert throws and no row is left behind.
            dao.insert(new JuHuoDeviceInfo(null, 0, "No key", null, null, 0, 0, 0, 0f));
            fail("a row without an imei was stored");
        } catch (SQLiteConstraintException expected) {
            assertEquals(0, dao.count());
        }
    }
}
