/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

/** One account's status in a query result. */
public class JCAccountItem {
    public String userId;
    public int status;

    public JCAccountItem(String userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
