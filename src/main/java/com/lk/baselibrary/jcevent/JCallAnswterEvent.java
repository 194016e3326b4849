/*
 * Carries only the call item, which stays null until setJcCallItem is called.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * EventBus payload: a call was answered, in either direction.
 */
public class JCallAnswterEvent {
    private JCCallItem jcCallItem;

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
