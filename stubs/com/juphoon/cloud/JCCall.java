/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

/** Calls of a client over its media device; keeps the callback it reports call items to. */
public class JCCall {
    private static JCCall instance;

    final JCClient client;
    final JCMediaDevice mediaDevice;
    final JCCallCallback callback;

    private JCCall(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        this.client = client;
        this.mediaDevice = mediaDevice;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        instance = new JCCall(client, mediaDevice, callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }
}
