package com.midezo.deviceinfo.base.mvp;

/**
 * Base of every screen's presenter in the MVP contracts.
 */
public interface IBasePresenter {
}
