/*
 * A single flag, false for a new event until setNowCallOut sets it.
 */
package com.lk.baselibrary.jcevent;

/**
 * EventBus payload: an outgoing call was placed.
 */
public class JCallOutEvent {
    private boolean nowCallOut;

    public boolean isNowCallOut() {
        return nowCallOut;
    }

    public void setNowCallOut(boolean nowCallOut) {
        this.nowCallOut = nowCallOut;
    }
}
