/*
 * Helper with a single method, built by dependency injection, that wraps a request stream with a
 * lifecycle binding.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Binds a request to a lifecycle, so that it stops when the screen that made it goes away.
 */
public class MsgRxHelper<E> {

    @Inject
    public MsgRxHelper() {
    }

    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> lifecycleProvider) {
        // bindToLifecycle ends the stream at the event that matches the current one, such as
        // destroy for a stream started after create.
        return flowable.compose(lifecycleProvider.<T>bindToLifecycle());
    }
}
