/*
 * Has no constructor, so a new event starts with offLine false and a null call item until the
 * setters fill them in.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * EventBus payload: the called user is offline or does not exist.
 */
public class JCRemoteOffLineEvent {
    private boolean offLine;
    private JCCallItem jcCallItem;

    public boolean isOffLine() {
        return offLine;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
