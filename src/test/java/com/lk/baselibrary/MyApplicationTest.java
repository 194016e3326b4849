/*
 * Relies on Robolectric creating MyApplication from the manifest before the test runs. The
 * singleton must be that application object, and DeviceInfoCollector must already hold device data
 * naming this package and level 35. The DAO session must also be open.
 */
package com.lk.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.a.a.d.DeviceInfoCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric boots MyApplication from the manifest. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startOpensStoreCollectsDeviceDataAndOpensDeviceTable() {
        MyApplication app = MyApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);

        JSONObject deviceData = DeviceInfoCollector.getInstance().toJson();
        // Printed so the collected data can be read in the test output.
        System.out.println("device data: " + deviceData);
        assertNotNull(deviceData);
        assertEquals("com.dorrelix.mine", deviceData.optString("package_name"));
        assertEquals("35", deviceData.optString("level"));

        assertNotNull(app.getDaoSession().getJuHuoDeviceInfoDao());
    }
}
