/*
 * In-memory holder of the signed-in user. It is null until setUser is called, and it is lost when
 * the process ends.
 */
package com.lk.baselibrary;

import com.lk.baselibrary.dao.UserInfo;

/**
 * What the app keeps of the signed-in user while it runs.
 */
public class DataCache {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
