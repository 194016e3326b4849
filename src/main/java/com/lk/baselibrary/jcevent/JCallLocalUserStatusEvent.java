/*
 * The constructor sets the query result and the account items. userOnLine is not computed from
 * those items here: it stays false until setUserOnLine is called, so whoever posts the event
 * decides it.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCAccountItem;

import java.util.List;

/**
 * EventBus payload: the status of this app's user; online for status 3.
 */
public class JCallLocalUserStatusEvent {
    private boolean result;
    private List<JCAccountItem> accountItems;
    /**
     * Independent of accountItems in this class, so it can disagree with them if the poster sets
     * it that way.
     */
    private boolean userOnLine;

    public JCallLocalUserStatusEvent(boolean result, List<JCAccountItem> accountItems) {
        this.result = result;
        this.accountItems = accountItems;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<JCAccountItem> getAccountItems() {
        return accountItems;
    }

    public void setAccountItems(List<JCAccountItem> accountItems) {
        this.accountItems = accountItems;
    }

    public boolean isUserOnLine() {
        return userOnLine;
    }

    public void setUserOnLine(boolean userOnLine) {
        this.userOnLine = userOnLine;
    }
}
