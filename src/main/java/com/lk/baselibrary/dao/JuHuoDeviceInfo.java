/*
 * Mutable record of one watch, stored in the device table. The constructor sets every column, and
 * each column has its own getter and setter.
 */
package com.lk.baselibrary.dao;

/**
 * One watch device, keyed by its imei; stored by JuHuoDeviceInfoDao.
 */
public class JuHuoDeviceInfo {
    private String imei;
    private int vendor;
    private String name;
    private String phone;
    /**
     * Spelled avator in its accessors as well, so a rename must change all three together.
     */
    private String avator;
    /**
     * The op fields hold int settings whose values are not defined in this class; they are stored
     * as given.
     */
    private int opRejectStrangeCall;
    private int opSettingVolume;
    private int opLocationMode;
    /**
     * Stored as a float exactly as given; no unit or range is checked here.
     */
    private float voltage;

    public JuHuoDeviceInfo(String imei, int vendor, String name, String phone,
                           String avator, int opRejectStrangeCall, int opSettingVolume,
                           int opLocationMode, float voltage) {
        this.imei = imei;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.opRejectStrangeCall = opRejectStrangeCall;
        this.opSettingVolume = opSettingVolume;
        this.opLocationMode = opLocationMode;
        this.voltage = voltage;
    }

    public String getImei() {
        return imei;
    }

    /**
     * The imei is the key, so changing it changes which row this instance stands for.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }
}
