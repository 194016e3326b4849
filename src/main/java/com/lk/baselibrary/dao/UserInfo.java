/*
 * Fixed pair of the user's server id and access token. They go together because every
 * follow-message call takes both the accessOpenid and the accesstoken.
 */
package com.lk.baselibrary.dao;

/**
 * The signed-in user: the id the server knows them by and their access token.
 */
public class UserInfo {
    private String openid;
    private String accesstoken;

    public UserInfo(String openid, String accesstoken) {
        this.openid = openid;
        this.accesstoken = accesstoken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }
}
