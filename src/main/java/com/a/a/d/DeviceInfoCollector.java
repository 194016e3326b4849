/*
 * Takes a snapshot of device and app properties, stores it as one JSON string under the
 * "device_data" preference key, and reads it back. collectDeviceInfo, which init also calls, asks
 * DeviceInfoReader for fifteen values one key at a time. It fills an empty IMEI from the "IMEI"
 * preference or a fixed placeholder, then hands everything to saveDeviceInfo. readDeviceData
 * parses the stored string into an AppInfo, and toJson turns that AppInfo back into a JSONObject
 * with the same key names. PrefsStore must already be set up through getInstance, because all
 * reads and writes use its static helpers.
 */
package com.a.a.d;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.c.PrefsStore;

import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Created lazily by getInstance. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static DeviceInfoCollector instance;

    public static DeviceInfoCollector getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoCollector.class) {
                if (instance == null) {
                    instance = new DeviceInfoCollector();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        collectDeviceInfo(context);
    }

    public JSONObject toJson() {
        // This goes through the stored string rather than collecting live values, so it reflects
        // the last saveDeviceInfo call. It gives null if nothing was saved yet or parsing failed.
        AppInfo appInfo = readDeviceData();
        if (appInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves a key out when its value is null, instead of writing a JSON null. The
            // key names match those written by saveDeviceInfo.
            json.putOpt("manufacturer", appInfo.manufacturer);
            json.putOpt("memory", appInfo.memory);
            json.putOpt("equipment_model", appInfo.equipmentModel);
            json.putOpt("brand", appInfo.brand);
            json.putOpt("resolution", appInfo.resolution);
            json.putOpt("android_id", appInfo.androidId);
            json.putOpt("imei", appInfo.imei);
            json.putOpt("imsi", appInfo.imsi);
            json.putOpt("mac", appInfo.mac);
            json.putOpt("network_type", appInfo.networkType);
            json.putOpt("version", appInfo.version);
            json.putOpt("level", appInfo.level);
            json.putOpt("app_name", appInfo.appName);
            json.putOpt("app_version", appInfo.appVersion);
            json.putOpt("package_name", appInfo.packageName);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public AppInfo readDeviceData() {
        try {
            // The null default makes the JSONObject constructor fail when no record has been saved
            // yet. The catch below turns that into a null result, which toJson passes on.
            String jsonStr = PrefsStore.getString("device_data", null);
            JSONObject json = new JSONObject(jsonStr);
            // optString returns "" for a missing key, so an incomplete record still produces an
            // AppInfo, with empty fields where keys are absent.
            String imei = json.optString("imei");
            String android_id = json.optString("android_id");
            String imsi = json.optString("imsi");
            String mac = json.optString("mac");
            String manufacturer = json.optString("manufacturer");
            String memory = json.optString("memory");
            String equipment_model = json.optString("equipment_model");
            String resolution = json.optString("resolution");
            String brand = json.optString("brand");
            String network_type = json.optString("network_type");
            String version = json.optString("version");
            String level = json.optString("level");
            String app_name = json.optString("app_name");
            String app_version = json.optString("app_version");
            String package_name = json.optString("package_name");
            // The arguments follow the same order as saveDeviceInfo's parameters, starting with
            // imei, android_id, imsi and mac. Reordering either list swaps the stored fields
            // silently, because they are all Strings.
            return new AppInfo(imei, android_id, imsi, mac, manufacturer, memory, equipment_model, resolution, brand, network_type, version, level, app_name, app_version, package_name);
        } catch (Exception e) {
            return null;
        }
    }

    void saveDeviceInfo(String imei, String androidId, String imsi, String mac,
                        String manufacturer, String memory, String equipmentModel,
                        String resolution, String brand, String networkType,
                        String version, String level, String appName,
                        String appVersion, String packageName) {
        // The whole record is rebuilt from the arguments and replaces any earlier "device_data"
        // entry. Nothing is merged with old values.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("manufacturer", manufacturer);
            json.putOpt("memory", memory);
            json.putOpt("equipment_model", equipmentModel);
            json.putOpt("brand", brand);
            json.putOpt("resolution", resolution);
            json.putOpt("android_id", androidId);
            json.putOpt("imei", imei);
            json.putOpt("imsi", imsi);
            json.putOpt("mac", mac);
            json.putOpt("network_type", networkType);
            json.putOpt("version", version);
            json.putOpt("level", level);
            json.putOpt("app_name", appName);
            json.putOpt("app_version", appVersion);
            json.putOpt("package_name", packageName);
            // The write comes only after every field is set. An exception before this point leaves
            // the previous record in place, and the catch below discards it.
            PrefsStore.putString("device_data", json.toString());
        } catch (Exception e) {
            // ignore
        }
    }

    public void collectDeviceInfo(Context applicationContext) {
        if (applicationContext == null) {
            return;
        }
        // Normalises to the application context before the repeated reader calls. The reader
        // normalises again on its own.
        Context context = applicationContext.getApplicationContext();
        // Each lookup goes through the reader's key switch. The reader returns "" rather than null
        // for an empty or failed lookup, but null if the context is null.
        String imei = DeviceInfoReader.getInstance().getValue(context, "imei");
        String androidId = DeviceInfoReader.getInstance().getValue(context, "android_id");
        String imsi = DeviceInfoReader.getInstance().getValue(context, "imsi");
        String mac = DeviceInfoReader.getInstance().getValue(context, "mac");
        String memory = DeviceInfoReader.getInstance().getValue(context, "memory");
        String manufacturer = DeviceInfoReader.getInstance().getValue(context, "manufacturer");
        String equipmentModel = DeviceInfoReader.getInstance().getValue(context, "equipment_model");
        String resolution = DeviceInfoReader.getInstance().getValue(context, "resolution");
        String brand = DeviceInfoReader.getInstance().getValue(context, "brand");
        String networkType = DeviceInfoReader.getInstance().getValue(context, "network_type");
        // The reader keys "device_version" and "android_level" are saved under the shorter JSON
        // keys "version" and "level".
        String version = DeviceInfoReader.getInstance().getValue(context, "device_version");
        String level = DeviceInfoReader.getInstance().getValue(context, "android_level");
        String appName = DeviceInfoReader.getInstance().getValue(context, "app_name");
        String appVersion = DeviceInfoReader.getInstance().getValue(context, "app_version");
        String packageName = DeviceInfoReader.getInstance().getValue(context, "package_name");
        // The IMEI falls back in stages. An empty reader result, for example when the telephony
        // call threw, is replaced by the saved "IMEI" preference. If that is empty too, the
        // literal "CUSTOM_IMEI" is used, so the stored imei is never empty.
        if (TextUtils.isEmpty(imei)) {
            imei = PrefsStore.getString("IMEI");
            if (TextUtils.isEmpty(imei)) {
                imei = "CUSTOM_IMEI";
            }
        }
        saveDeviceInfo(imei, androidId, imsi, mac, manufacturer, memory, equipmentModel, resolution, brand, networkType, version, level, appName, appVersion, packageName);
    }
}
