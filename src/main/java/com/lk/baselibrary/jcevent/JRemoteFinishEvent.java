/*
 * A new event starts with both flags false and no call item, and the poster sets them. calling and
 * busy are separate flags, so nothing here stops both being true.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * EventBus payload: a call ended; calling if it had been answered, busy if the other side was.
 */
public class JRemoteFinishEvent {
    private boolean calling;
    private boolean busy;
    private JCCallItem jcCallItem;

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
