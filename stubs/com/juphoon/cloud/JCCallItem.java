/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

/** One call as the SDK hands it to JCCallCallback. */
public class JCCallItem {
    private final String userId;
    private final int direction;
    private final int state;
    private final int reason;
    private final int netStatus;

    public JCCallItem(String userId, int direction, int state, int reason, int netStatus) {
        this.userId = userId;
        this.direction = direction;
        this.state = state;
        this.reason = reason;
        this.netStatus = netStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    public int getReason() {
        return reason;
    }

    public int getNetStatus() {
        return netStatus;
    }

    /** What changed in an update. */
    public static class ChangeParam {
    }
}
