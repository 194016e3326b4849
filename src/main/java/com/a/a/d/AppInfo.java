/*
 * Holds one device's and app's values as public strings, filled in order by the fifteen-argument
 * constructor and read field by field. DeviceInfoTest reads imei, version, level and resolution
 * from the instance that DeviceInfoCollector.readDeviceData returns.
 */
package com.a.a.d;

/**
 * The device and app fields that DeviceInfoCollector stores, in the order it stores them.
 */
public class AppInfo {
    public String imei;
    public String androidId;
    public String imsi;
    public String mac;
    public String manufacturer;
    public String memory;
    public String equipmentModel;
    public String resolution;
    public String brand;
    public String networkType;
    public String version;
    public String level;
    public String appName;
    public String appVersion;
    public String packageName;

    /**
     * The arguments must match the field order: every parameter is a String, so a swapped pair
     * still compiles. Each value is stored as given, null included.
     */
    public AppInfo(String imei, String androidId, String imsi, String mac, String manufacturer,
                   String memory, String equipmentModel, String resolution, String brand,
                   String networkType, String version, String level, String appName,
                   String appVersion, String packageName) {
        this.imei = imei;
        this.androidId = androidId;
        this.imsi = imsi;
        this.mac = mac;
        this.manufacturer = manufacturer;
        this.memory = memory;
        this.equipmentModel = equipmentModel;
        this.resolution = resolution;
        this.brand = brand;
        this.networkType = networkType;
        this.version = version;
        this.level = level;
        this.appName = appName;
        this.appVersion = appVersion;
        this.packageName = packageName;
    }
}
