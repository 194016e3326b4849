/*
 * Display row for the message tabs. The constructor fixes the values that come from the server,
 * while type and select stay mutable so the list can tag and tick a row after it is built.
 */
package com.dorrelix.mine.bean;

/**
 * One row of a message list. stamp is in milliseconds; status 1 marks a follow request that still
 * waits for an answer. type and select are set by the list that shows the row.
 */
public class Msg {
    private String id;
    private String msg;
    private long stamp;
    private String openid;
    private String apple_openid;
    private String imei;
    private String handleMsg;
    private String createMsg;
    private String name;
    private int status;
    /**
     * Null until the list calls setType; the constructor does not set it.
     */
    private String type;
    /**
     * False for a new row until the list marks it with setSelect.
     */
    private boolean select;

    /**
     * Stores every argument as given, with no checks. status is kept as a plain int, and any value
     * other than 1 means nothing special to this class.
     */
    public Msg(String id, String msg, long stamp, String openid, String apple_openid,
               String imei, String handleMsg, String createMsg, String name, int status) {
        this.id = id;
        this.msg = msg;
        this.stamp = stamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        this.handleMsg = handleMsg;
        this.createMsg = createMsg;
        this.name = name;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public long getStamp() {
        return stamp;
    }

    public String getHandleMsg() {
        return handleMsg;
    }

    public String getCreateMsg() {
        return createMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
