/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

/** The camera and speaker of a client: keeps the settings it is given. */
public class JCMediaDevice {
    private static JCMediaDevice instance;

    final JCClient client;
    final JCMediaDeviceCallback callback;
    int videoAngle;
    boolean speaker;

    private JCMediaDevice(JCClient client, JCMediaDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        instance = new JCMediaDevice(client, callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public void setlVideoAngle(int angle) {
        videoAngle = angle;
    }

    public void enableSpeaker(boolean enable) {
        speaker = enable;
    }
}
