/*
 * Server answer for one page of follow messages, built on the common code and msg envelope. The
 * nested FollowMessages rows expose getters only and no setters, so nothing in this code writes
 * their private fields.
 */
package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a follow-message query: the messages of one page, newest first. An
 * answer without messages, such as one that is not a success, holds none.
 */
public class FollowBean extends BaseResponse {
    /**
     * Starts as an empty list, so callers can loop over it without a null check when nothing
     * replaces it.
     */
    private List<FollowMessages> messages = new ArrayList<>();

    public List<FollowMessages> getMessages() {
        return messages;
    }

    /** One follow message; timestamp is in milliseconds. */
    public static class FollowMessages {
        private String id;
        private String type;
        private String name;
        private String phone;
        private String action;
        private String imei;
        /**
         * Kept as long milliseconds, so a row's value can become the next page cursor through
         * QueryStringUtil.getQueryIdTimestamp, which asks for strictly older entries.
         */
        private long timestamp;
        private String openid;
        private String apple_openid;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAction() {
            return action;
        }

        public String getImei() {
            return imei;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getOpenid() {
            return openid;
        }

        public String getApple_openid() {
            return apple_openid;
        }
    }
}
