/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

public interface JCCallCallback {
    void onCallItemAdd(JCCallItem item);

    void onCallItemRemove(JCCallItem item, int reason, String description);

    void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam);

    void onMessageReceive(String type, String content, JCCallItem item);

    void onMissedCallItem(JCCallItem item);
}
