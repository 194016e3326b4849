package com.dorrelix.mine.rxfamily;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The mine module's name for the base library's RxSubscriber.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends com.lk.baselibrary.utils.RxSubscriber<T> {
}
