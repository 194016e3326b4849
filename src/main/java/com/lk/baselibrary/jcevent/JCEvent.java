/*
 * Carries one EventType value, and receivers tell a sign-out from a client state change with
 * getEventType.
 */
package com.lk.baselibrary.jcevent;

/**
 * EventBus payload: a change of the video-call client, by type.
 */
public class JCEvent {
    public enum EventType {
        LOGOUT,
        CLIENT_STATE_CHANGE
    }

    private EventType eventType;

    public JCEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }
}
