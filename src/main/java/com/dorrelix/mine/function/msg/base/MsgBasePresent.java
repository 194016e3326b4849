/*
 * Holds the three collaborators that every message presenter needs, set once in the constructor
 * and open to subclasses. E is the lifecycle event type shared by the provider and the helper, so
 * both bind to the same lifecycle.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the message presenters: the view, the lifecycle its requests are bound to, and the
 * helper that binds them.
 */
public abstract class MsgBasePresent<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected MsgRxHelper<E> mMsgRxHelper;

    public MsgBasePresent(V view, LifecycleProvider<E> lifecycleProvider, MsgRxHelper<E> mMsgRxHelper) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.mMsgRxHelper = mMsgRxHelper;
    }
}
