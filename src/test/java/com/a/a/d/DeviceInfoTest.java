/*
 * Robolectric tests that give the shadow telephony service a device id, then check what
 * DeviceInfoReader answers for each key and what DeviceInfoCollector saves under device_data in
 * PrefsStore. The tests share the one store opened for the test application, so each test first
 * sets up the keys it relies on.
 */
package com.a.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.a.a.c.PrefsStore;
import com.a.a.c.PrefsStoreTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DeviceInfoReader and DeviceInfoCollector, on the store that the app opened at start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceInfoReader reader = DeviceInfoReader.getInstance();

    private void giveDeviceId(String imei) {
        // Both steps are needed: without READ_PHONE_STATE the reader answers an empty imei, as the
        // second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    @Test
    public void readerAnswersTheKeysItKnows() {
        giveDeviceId("860000000000001");
        assertEquals("860000000000001", reader.getValue(app, "imei"));
        assertEquals(Build.MANUFACTURER, reader.getValue(app, "manufacturer"));
        assertEquals(Build.VERSION.RELEASE, reader.getValue(app, "device_version"));
        // Build.VERSION.SDK is the API level as text.
        assertEquals(Build.VERSION.SDK, reader.getValue(app, "android_level"));
        assertEquals("com.dorrelix.mine", reader.getValue(app, "package_name"));
        assertEquals("Mine", reader.getValue(app, "app_name"));
        assertEquals("1.0", reader.getValue(app, "app_version"));
        // Under Robolectric the test application is reported as "1".
        assertEquals("1", reader.getValue(app, "is_system"));
        assertTrue(reader.getValue(app, "resolution").matches("\\d+x\\d+"));
        assertTrue(reader.getValue(app, "memory").matches("\\d+"));
    }

    @Test
    public void readerAnswersEmptyForUnknownKeyOrMissingPermission() {
        // version is not a key the reader knows, so it answers an empty string. imei also answers
        // empty here, because no permission was granted in this test.
        assertEquals("", reader.getValue(app, "version"));
        assertEquals("", reader.getValue(app, "imei"));
        // A null context gives null rather than an empty string.
        assertNull(reader.getValue(null, "imei"));
    }

    @Test
    public void collectorStoresAllFieldsAndReadsThemBack() throws Exception {
        giveDeviceId("860000000000002");
        DeviceInfoCollector collector = DeviceInfoCollector.getInstance();
        collector.init(app);

        JSONObject stored = new JSONObject(PrefsStore.getString("device_data"));
        JSONObject json = collector.toJson();
        // All fifteen AppInfo fields are stored, and toJson rebuilds the same JSON text from the
        // store.
        assertEquals(15, stored.length());
        assertEquals(stored.toString(), json.toString());
        AppInfo info = collector.readDeviceData();
        assertEquals("860000000000002", info.imei);
        assertEquals(Build.VERSION.RELEASE, info.version);
        assertEquals(Build.VERSION.SDK, info.level);
        assertEquals(reader.getValue(app, "resolution"), info.resolution);
        assertEquals("com.dorrelix.mine", json.getString("package_name"));
    }

    @Test
    public void emptyImeiFallsBackToStoredImeiThenToCustomImei() {
        DeviceInfoCollector collector = DeviceInfoCollector.getInstance();
        // Without the permission the live imei is empty, so the collector falls back to the IMEI
        // setting.
        PrefsStore.putString("IMEI", "stored-imei");
        collector.collectDeviceInfo(app);
        assertEquals("stored-imei", collector.readDeviceData().imei);

        // An empty IMEI setting counts as missing, which leaves the fixed CUSTOM_IMEI text.
        PrefsStore.putString("IMEI", "");
        collector.collectDeviceInfo(app);
        assertEquals("CUSTOM_IMEI", collector.readDeviceData().imei);
    }

    @Test
    public void nothingStoredReadsAsNull() throws Exception {
        // commit writes synchronously, so the reads that follow already see no device_data, and
        // both readDeviceData and toJson return null.
        PrefsStoreTest.storeFile().edit().remove("device_data").commit();
        assertNull(DeviceInfoCollector.getInstance().readDeviceData());
        assertNull(DeviceInfoCollector.getInstance().toJson());
    }
}
