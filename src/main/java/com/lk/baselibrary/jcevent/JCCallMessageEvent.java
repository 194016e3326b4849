/*
 * Mutable carrier posted on an event bus when a call delivers a message. The constructor sets the
 * type, the content and the call it came from, and setters allow each to be replaced later.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * EventBus payload: a message received within a call.
 */
public class JCCallMessageEvent {
    /**
     * A free text tag: this class places no limit on its values.
     */
    private String type;
    private String content;
    private JCCallItem jcCallItem;

    public JCCallMessageEvent(String type, String content, JCCallItem jcCallItem) {
        this.type = type;
        this.content = content;
        this.jcCallItem = jcCallItem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
