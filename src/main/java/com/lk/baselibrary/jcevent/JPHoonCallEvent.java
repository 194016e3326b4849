/*
 * Mutable holder for video-call parameters: display size, an app key, video and account
 * identifiers, credentials, time limits and a device account. It is an EventBus payload, and
 * JCManager builds one with the no-arg constructor and sets only videoImei before posting it.
 */
package com.lk.baselibrary.jcevent;

public class JPHoonCallEvent {
    /**
     * disWidth and disHeight are kept as plain ints, with no unit or range enforced here.
     */
    private int disWidth;
    private int disHeight;
    private String appkey;
    private String videoId;
    private String videoImei; //视频通信id
    private String account;
    /**
     * Held as a plain String and returned as-is by getPassword.
     */
    private String  password;
    /**
     * maxCallTime and waitTime are plain ints, with no unit or range check in this class.
     */
    private int maxCallTime;
    private int waitTime;
    private String deviceAccount;

    /**
     * Leaves every int at 0 and every String at null until the setters run. When JCManager posts
     * this for an incoming ring, only videoImei is filled.
     */
    public JPHoonCallEvent() {
    }

    /**
     * Parameters follow the field order and are stored without validation, so null strings are
     * kept as null.
     */
    public JPHoonCallEvent(int disWidth, int disHeight, String appkey, String videoId, String videoImei, String account, String password, int maxCallTime, int waitTime,String deviceAccount) {
        this.disWidth = disWidth;
        this.disHeight = disHeight;
        this.appkey = appkey;
        this.videoId = videoId;
        this.videoImei = videoImei;
        this.account = account;
        this.password = password;
        this.maxCallTime = maxCallTime;
        this.waitTime = waitTime;
        this.deviceAccount = deviceAccount;
    }

    public int getDisWidth() {
        return disWidth;
    }

    public void setDisWidth(int disWidth) {
        this.disWidth = disWidth;
    }

    public int getDisHeight() {
        return disHeight;
    }

    public void setDisHeight(int disHeight) {
        this.disHeight = disHeight;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoImei() {
        return videoImei;
    }

    public void setVideoImei(String videoImei) {
        this.videoImei = videoImei;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMaxCallTime() {
        return maxCallTime;
    }

    public void setMaxCallTime(int maxCallTime) {
        this.maxCallTime = maxCallTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getDeviceAccount() {
        return deviceAccount;
    }

    public void setDeviceAccount(String deviceAccount) {
        this.deviceAccount = deviceAccount;
    }
}
