/*
 * Calls JCManager's callbacks by hand and checks which event each one posts. setUp initializes the
 * singleton on MyApplication and registers this test on the default EventBus. Its Object-typed
 * subscriber receives every posted event on the posting thread, so events is complete as soon as a
 * callback returns. tearDown unregisters, clears the invite listener and uninitializes, because
 * the singleton outlives each test.
 */
package com.lk.baselibrary.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.juphoon.cloud.JCAccountItem;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.jcevent.JCCallMessageEvent;
import com.lk.baselibrary.jcevent.JCEvent;
import com.lk.baselibrary.jcevent.JCLoginEvent;
import com.lk.baselibrary.jcevent.JCRemoteOffLineEvent;
import com.lk.baselibrary.jcevent.JCVideoFirstDecodeEvent;
import com.lk.baselibrary.jcevent.JCallAnswterEvent;
import com.lk.baselibrary.jcevent.JCallLocalUserStatusEvent;
import com.lk.baselibrary.jcevent.JCallOutEvent;
import com.lk.baselibrary.jcevent.JCallRemoteUserStatusEvent;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.jcevent.JRemoteFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** JCManager on the booted app, with a subscriber on the default EventBus. */
@RunWith(RobolectricTestRunner.class)
public class JCManagerTest {
    private final JCManager manager = JCManager.getInstance();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        assertTrue(manager.initialize(MyApplication.getInstance(), "app-key"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        manager.setOnReceiveInviteListener(null);
        manager.uninitialize();
    }

    private static JCCallItem item(int direction, int state) {
        // Builds a call item for imei-123 from direction and state, with the last two arguments 0.
        // callItemUpdatePaths passes -3 as the last argument to reach another branch.
        return new JCCallItem("imei-123", direction, state, 0, 0);
    }

    /**
     * assertSame on the class means a subclass of the expected event fails. The failure message
     * lists every event received.
     */
    @SuppressWarnings("unchecked")
    private <T> T only(Class<T> type) {
        assertEquals(events.toString(), 1, events.size());
        assertSame(type, events.get(0).getClass());
        return (T) events.get(0);
    }

    /**
     * initialize fills all six fields. getMediaDevice creates a device when none is set and then
     * keeps returning that same one. uninitialize clears all six fields and can be called a second
     * time without failing.
     */
    @Test
    public void initializeUninitializeAndMediaDevice() {
        assertNotNull(manager.client);
        assertNotNull(manager.mediaDevice);
        assertNotNull(manager.call);
        assertNotNull(manager.push);
        assertNotNull(manager.account);
        assertNotNull(manager.config);

        manager.setMediaDevice(null);
        JCMediaDevice made = manager.getMediaDevice();
        assertNotNull(made);
        assertSame(made, manager.getMediaDevice());

        manager.uninitialize();
        assertNull(manager.client);
        assertNull(manager.mediaDevice);
        assertNull(manager.call);
        assertNull(manager.push);
        assertNull(manager.account);
        assertNull(manager.config);
        manager.uninitialize();
        assertNull(manager.client);
    }

    /**
     * A failed login posts nothing. A successful one posts JCLoginEvent and logs a line under
     * JCCLIENTLOG with the marker text and a "type":"call" JSON field. Logout and client state
     * changes both post a plain JCEvent, told apart by event type.
     */
    @Test
    public void signInEvents() {
        manager.onLogin(false, 1);
        assertTrue(events.isEmpty());

        manager.onLogin(true, 0);
        JCLoginEvent login = only(JCLoginEvent.class);
        assertTrue(login.isResult());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JCCLIENTLOG");
        String added = logs.get(logs.size() - 1).msg;
        assertTrue(added, added.contains("假push已添加") && added.contains("\"type\":\"call\""));

        events.clear();
        manager.onLogout(3);
        assertEquals(JCEvent.EventType.LOGOUT, only(JCEvent.class).getEventType());
        events.clear();
        manager.onClientStateChange(2, 1);
        assertEquals(JCEvent.EventType.CLIENT_STATE_CHANGE, only(JCEvent.class).getEventType());
    }

    /**
     * Direction 1 with state 0 posts a JCallOutEvent. Direction 0 with state 1 posts no event.
     * Without a listener nothing happens; once setOnReceiveInviteListener is set, the listener
     * runs once for the second add.
     */
    @Test
    public void callItemAdd() {
        manager.onCallItemAdd(item(1, 0));
        assertTrue(only(JCallOutEvent.class).isNowCallOut());

        events.clear();
        int[] invites = {0};
        manager.onCallItemAdd(item(0, 1));
        manager.setOnReceiveInviteListener(() -> invites[0]++);
        manager.onCallItemAdd(item(0, 1));
        assertEquals(1, invites[0]);
        assertTrue(events.isEmpty());
    }

    /**
     * onCallItemRemove picks the event from the item and the reason. (1, 6) with reason 0 finishes
     * without calling, and reason 10 on (0, 5) posts the off-line event. Reason 9 marks the finish
     * busy, and (0, 4) with reason 0 finishes while calling. Each event carries the same item.
     */
    @Test
    public void callItemRemovePaths() {
        JCCallItem unanswered = item(1, 6);
        manager.onCallItemRemove(unanswered, 0, "");
        JRemoteFinishEvent finish = only(JRemoteFinishEvent.class);
        assertFalse(finish.isCalling());
        assertSame(unanswered, finish.getJcCallItem());

        events.clear();
        JCCallItem offline = item(0, 5);
        manager.onCallItemRemove(offline, 10, "");
        JCRemoteOffLineEvent offLine = only(JCRemoteOffLineEvent.class);
        assertTrue(offLine.isOffLine());
        assertSame(offline, offLine.getJcCallItem());

        events.clear();
        JCCallItem busy = item(1, 6);
        manager.onCallItemRemove(busy, 9, "");
        JRemoteFinishEvent busyEvent = only(JRemoteFinishEvent.class);
        assertTrue(busyEvent.isBusy());
        assertSame(busy, busyEvent.getJcCallItem());

        events.clear();
        manager.onCallItemRemove(item(0, 4), 0, "");
        assertTrue(only(JRemoteFinishEvent.class).isCalling());
    }

    /**
     * Direction 1 with state 1 posts nothing.
     */
    @Test
    public void callItemUpdatePaths() {
        manager.onCallItemUpdate(item(1, 1), new JCCallItem.ChangeParam());
        assertTrue(events.isEmpty());

        // State 3 posts the answer event for either direction.
        JCCallItem answered = item(0, 3);
        manager.onCallItemUpdate(answered, new JCCallItem.ChangeParam());
        assertSame(answered, only(JCallAnswterEvent.class).getJcCallItem());
        events.clear();
        JCCallItem answeredOut = item(1, 3);
        manager.onCallItemUpdate(answeredOut, new JCCallItem.ChangeParam());
        assertSame(answeredOut, only(JCallAnswterEvent.class).getJcCallItem());

        events.clear();
        // Direction 0 with state 1 posts JPHoonCallEvent with the imei after its "imei-" prefix,
        // 123. After setCallIng(true) it posts nothing, and that flag stays set for the rest of
        // the method.
        manager.onCallItemUpdate(item(0, 1), new JCCallItem.ChangeParam());
        assertEquals("123", only(JPHoonCallEvent.class).getVideoImei());

        events.clear();
        MyApplication.getInstance().setCallIng(true);
        manager.onCallItemUpdate(item(0, 1), new JCCallItem.ChangeParam());
        assertTrue(events.isEmpty());

        // A last argument of -3 posts a finish event instead. It is not calling for (1, 2) and
        // calling for (0, 3), which without -3 posted the answer event above.
        manager.onCallItemUpdate(new JCCallItem("imei-123", 1, 2, 0, -3), new JCCallItem.ChangeParam());
        assertFalse(only(JRemoteFinishEvent.class).isCalling());
        events.clear();
        JCCallItem dropped = new JCCallItem("imei-123", 0, 3, 0, -3);
        manager.onCallItemUpdate(dropped, new JCCallItem.ChangeParam());
        JRemoteFinishEvent droppedFinish = only(JRemoteFinishEvent.class);
        assertTrue(droppedFinish.isCalling());
        assertSame(dropped, droppedFinish.getJcCallItem());
    }

    /**
     * A status result with first argument 1 posts the remote event, and with 2 the local event,
     * each with its own online flag. A false result or an empty account list posts nothing.
     * Message and first-render callbacks pass their content, item and canvas through unchanged.
     */
    @Test
    public void statusAndMediaEvents() {
        List<JCAccountItem> watch = Collections.singletonList(new JCAccountItem("imei-123", 3));
        manager.onQueryUserStatusResult(1, true, watch);
        JCallRemoteUserStatusEvent remote = only(JCallRemoteUserStatusEvent.class);
        assertTrue(remote.isUserOnLine());
        assertSame(watch, remote.getAccountItems());

        events.clear();
        manager.onQueryUserStatusResult(2, true, Arrays.asList(new JCAccountItem("user-1", 1),
                new JCAccountItem("imei-123", 3)));
        assertFalse(only(JCallLocalUserStatusEvent.class).isUserOnLine());

        events.clear();
        manager.onQueryUserStatusResult(3, false, watch);
        manager.onQueryUserStatusResult(4, true, Collections.emptyList());
        assertTrue(events.isEmpty());

        JCCallItem call = item(1, 3);
        manager.onMessageReceive("text", "hello", call);
        JCCallMessageEvent message = only(JCCallMessageEvent.class);
        assertEquals("hello", message.getContent());
        assertSame(call, message.getJcCallItem());

        events.clear();
        JCMediaDeviceVideoCanvas canvas = new JCMediaDeviceVideoCanvas();
        manager.onRenderStart(canvas);
        JCVideoFirstDecodeEvent decoded = only(JCVideoFirstDecodeEvent.class);
        assertTrue(decoded.isFirstCode());
        assertSame(canvas, decoded.getJcMediaDeviceVideoCanvas());
    }
}
