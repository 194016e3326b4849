/*
 * Base subscriber that sorts answers by their code. Subclasses implement onNormal and may override
 * onAbnormal, onError and onComplete.
 */
package com.lk.baselibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Takes every answer of a request: a success goes to onNormal, any other answer to onAbnormal.
 * By default an abnormal answer and an error are logged.
 */
public abstract class RxSubscriber<T extends BaseResponse> implements Subscriber<T> {
    private static final String TAG = "RxSubscriber";

    @Override
    public void onSubscribe(Subscription s) {
        // Requests everything at once, so backpressure never holds back an answer.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T response) {
        // Only code 0 counts as success; any other value, negative included, goes to onAbnormal.
        if (response.getCode() == BaseResponse.SUCCESS) {
            onNormal(response);
        } else {
            onAbnormal(response);
        }
    }

    public abstract void onNormal(T response);

    public void onAbnormal(T response) {
        LogUtil.d(TAG, "code " + response.getCode() + ": " + response.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d(TAG, "request failed: " + e);
    }

    @Override
    public void onComplete() {
    }
}
