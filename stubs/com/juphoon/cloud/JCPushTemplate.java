/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/** One push template: each init replaces what the template holds. */
public class JCPushTemplate {
    private JSONObject data = new JSONObject();

    public void initWithMiPush(String packageName, String userId) {
        data = new JSONObject();
        put("type", "mipush");
        put("packageName", packageName);
        put("userId", userId);
    }

    public void initWithCall(int mediaType, String userId, String title, String badge, String extra) {
        data = new JSONObject();
        put("type", "call");
        put("mediaType", mediaType);
        put("userId", userId);
        put("title", title);
        put("badge", badge);
        put("extra", extra);
    }

    public String getData() {
        return data.toString();
    }

    private void put(String key, Object value) {
        try {
            data.putOpt(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
