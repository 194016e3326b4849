/*
 * Stand-in for the video-call SDK, which no registry serves: only the members that JCManager
 * calls, so that the project's code runs. It places no calls and reaches no server.
 */
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.List;

/** Push registration of a client: keeps the data of each template added, as it was then. */
public class JCPush {
    private static JCPush instance;

    final JCClient client;
    final List<String> pushInfos = new ArrayList<>();

    private JCPush(JCClient client) {
        this.client = client;
    }

    public static JCPush create(JCClient client) {
        instance = new JCPush(client);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    public boolean addPushInfo(JCPushTemplate template) {
        return pushInfos.add(template.getData());
    }
}
