/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

/** Queries of account status; keeps the callback it reports results to. */
public class JCAccount {
    private static JCAccount instance;

    final JCAccountCallback callback;

    private JCAccount(JCAccountCallback callback) {
        this.callback = callback;
    }

    public static JCAccount create(JCAccountCallback callback) {
        instance = new JCAccount(callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }
}
