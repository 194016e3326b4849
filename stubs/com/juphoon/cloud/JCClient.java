/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

import android.content.Context;

/** The SDK's client: one at a time, keeping its app key and the callback it reports to. */
public class JCClient {
    private static JCClient instance;

    final Context context;
    final String appKey;
    final JCClientCallback callback;

    private JCClient(Context context, String appKey, JCClientCallback callback) {
        this.context = context;
        this.appKey = appKey;
        this.callback = callback;
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, Object param) {
        instance = new JCClient(context, appKey, callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    /** The signed-in user's id: none, as this stand-in signs no one in. */
    public String getUserId() {
        return null;
    }
}
