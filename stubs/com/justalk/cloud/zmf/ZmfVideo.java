/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.justalk.cloud.zmf;

/** Video orientation settings: kept, as no camera or renderer stands behind them. */
public class ZmfVideo {
    static int screenOrientation;
    static int captureRotation;
    static int renderRotation;

    public static void screenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public static void captureListenRotation(int rotation, int flag) {
        captureRotation = rotation;
    }

    public static void renderListenRotation(int rotation, int flag) {
        renderRotation = rotation;
    }
}
