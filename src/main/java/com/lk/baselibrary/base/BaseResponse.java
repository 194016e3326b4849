/*
 * Base of every answer type. Subclasses add their payload, while code and msg are only read
 * through getters.
 */
package com.lk.baselibrary.base;

/**
 * The envelope of every server answer: code 0 is success, any other code says what went wrong in
 * msg.
 */
public class BaseResponse {
    /**
     * RxSubscriber compares every answer's code against this value.
     */
    public static final int SUCCESS = 0;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
