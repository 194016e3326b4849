/*
 * Has no constructor, so firstCode starts false and the canvas starts null until the setters fill
 * them in. A receiver should check the canvas for null before using it.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCMediaDeviceVideoCanvas;

/**
 * EventBus payload: the first video frame of a call is rendering.
 */
public class JCVideoFirstDecodeEvent {
    private boolean firstCode;
    private JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas;

    public boolean isFirstCode() {
        return firstCode;
    }

    public void setFirstCode(boolean firstCode) {
        this.firstCode = firstCode;
    }

    public JCMediaDeviceVideoCanvas getJcMediaDeviceVideoCanvas() {
        return jcMediaDeviceVideoCanvas;
    }

    public void setJcMediaDeviceVideoCanvas(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        this.jcMediaDeviceVideoCanvas = jcMediaDeviceVideoCanvas;
    }
}
