/*
 * result and reason are set together by the constructor; reason is an int whose values are not
 * defined in this class.
 */
package com.lk.baselibrary.jcevent;

/**
 * EventBus payload: the outcome of a sign-in to the video-call service.
 */
public class JCLoginEvent {
    private boolean result;
    private int reason;

    public JCLoginEvent(boolean result, int reason) {
        this.result = result;
        this.reason = reason;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
