package com.midezo.deviceinfo.base.mvp;

/**
 * Base of every screen's view in the MVP contracts.
 */
public interface IBaseView {
}
