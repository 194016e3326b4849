/*
 * Drives FollowPresenter through real HTTP round trips. Each test gets a fresh MineServer loaded
 * from a temporary JSON file, and presenter() joins a Retrofit-built MineNetApi, a DataCache user
 * and a resumed FragmentLifecycle to the shared RecordingView. await() pumps the main looper until
 * the view logs the awaited callback. Deletions and agreed requests stay on the server for the
 * rest of a test, so a later start() sees them. Clearing view.calls between phases makes the next
 * await wait for a fresh callback.
 */
package com.dorrelix.mine.function.msg.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorrelix.mine.FragmentLifecycle;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.server.MineServer;
import com.dorrelix.mine.utils.DateUtils;
import com.dorrelix.mine.widget.StatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FollowPresenter as its fragment joins it: a view, a fragment lifecycle, MineNetApi made by
 * Retrofit for the server stand-in, and the signed-in user in DataCache.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowPresenterTest {
    /**
     * Base stamp in milliseconds. Message i gets T0 + i * 60000, so a higher id is always newer:
     * id 12 is at T0 + 720000 and id 3 at T0 + 180000.
     */
    private static final long T0 = 1765000000000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RecordingView view = new RecordingView();
    private MineServer server;

    /** Twelve messages a minute apart: the four types, one unknown type, then older answers. */
    @Before
    public void startServer() throws Exception {
        String[] types = {"applicationRrecord", "checkResults", "applicationOvertime", "checkedResults", "other"};
        JsonArray messages = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(i));
            // Ids 1 to 7 are checkResults. Ids 8 to 12 take types[12 - i], giving 8 other, 9
            // checkedResults, 10 applicationOvertime, 11 checkResults and 12 applicationRrecord,
            // the only pending request.
            message.addProperty("type", i > 7 ? types[12 - i] : "checkResults");
            // Only id 11 is agreed; every other message is refused.
            message.addProperty("action", i == 11 ? "agree" : "refuse");
            message.addProperty("name", "Watch" + i);
            // i % 10 keeps the last digit. Id 12 gets phone 13800000002 and imei 860000000000002,
            // the values the agreement test sends, and id 10 gets phone 13800000000.
            message.addProperty("phone", "1380000000" + i % 10);
            message.addProperty("imei", "86000000000000" + i % 10);
            message.addProperty("timestamp", T0 + i * 60_000L);
            message.addProperty("openid", "user-a");
            message.addProperty("apple_openid", "applicant-" + i);
            messages.add(message);
        }
        JsonObject users = new JsonObject();
        users.add("user-a", messages);
        // An openid with an empty array is a known user with no messages. MineServer answers it
        // with success and an empty page, unlike an openid absent from the file.
        users.add("user-empty", new JsonArray());
        File data = folder.newFile("follow-messages.json");
        Files.write(data.toPath(), users.toString().getBytes(StandardCharsets.UTF_8));
        server = new MineServer(0, data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private FollowPresenter presenter(String openid) {
        return presenter(openid, "http://127.0.0.1:" + server.getPort() + "/", new OkHttpClient());
    }

    private FollowPresenter presenter(String openid, String baseUrl, OkHttpClient client) {
        MineNetApi api = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MineNetApi.class);
        // The openid set here is the one the presenter's requests carry. The "nobody" case proves
        // this, since it gets the server's no-such-user answer.
        DataCache dataCache = new DataCache();
        dataCache.setUser(new UserInfo(openid, "token-" + openid));
        return new FollowPresenter(view, new FragmentLifecycle(), api, dataCache, new MsgRxHelper<>());
    }

    /** Runs the main looper until the view has been told of call, as the fragment's thread would. */
    private void await(String call) throws InterruptedException {
        // Gives up after 20 seconds, so a callback that never comes fails the assertion below with
        // the recorded calls instead of hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (!view.calls.contains(call) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            // Runs whatever has been queued on the main looper, which is where the presenter's
            // results reach the view in these tests.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(call + " not reached; calls: " + view.calls, view.calls.contains(call));
    }

    /**
     * The first page holds the ten newest of the twelve messages, ids 12 down to 3. Each message
     * is turned into texts according to its type and action.
     */
    @Test
    public void startListsNewestPageWithTextsPerType() throws Exception {
        FollowPresenter presenter = presenter("user-a");
        List<Thread> adding = Collections.synchronizedList(new ArrayList<>());
        // The replacement list records the thread of each add, so the test can prove that all ten
        // adds ran on the main looper's thread.
        presenter.msgList = new ArrayList<Msg>() {
            @Override
            public boolean add(Msg msg) {
                adding.add(Thread.currentThread());
                return super.add(msg);
            }
        };
        presenter.decorationList = new ArrayList<>();
        presenter.start();
        await("updateMsgList");
        // The adapter reads these lists on the main thread, so the page is added there too.
        assertEquals(Collections.nCopies(10, Looper.getMainLooper().getThread()), adding);

        assertEquals(10, view.msgs.size());
        assertTrue(view.isRefresh);
        Msg request = view.msgs.get(0);
        assertEquals("12", request.getId());
        assertEquals("用户 (13800000002) 申请关注【Watch12】手表", request.getMsg());
        assertEquals("", request.getHandleMsg());
        assertEquals("申请关注宝贝记录", request.getCreateMsg());
        // Id 12 is the pending applicationRrecord, so it has no handle text and status 1. The
        // answered id 11 below has status 0.
        assertEquals(1, request.getStatus());
        assertEquals("您已同意用户 (13800000001) 关注手表", view.msgs.get(1).getHandleMsg());
        assertEquals(0, view.msgs.get(1).getStatus());
        // Id 10 is applicationOvertime, and its text carries phone 13800000000 from i % 10.
        assertEquals("用户 (13800000000) 申请关注【Watch10】手表,记录未及时处理,已失效", view.msgs.get(2).getMsg());
        assertEquals("申请记录失效", view.msgs.get(2).getCreateMsg());
        // Id 9, checkedResults, names the watch by imei 860000000000009 rather than by a phone.
        assertEquals("手表 (860000000000009) 的管理员拒绝您关注手表", view.msgs.get(3).getMsg());
        // Id 8 has the unknown type "other" and gets empty texts rather than an error.
        assertEquals("", view.msgs.get(4).getMsg());
        assertEquals("", view.msgs.get(4).getCreateMsg());
        assertEquals("您已拒绝用户 (13800000007) 关注手表", view.msgs.get(5).getHandleMsg());
        assertEquals("3", view.msgs.get(9).getId());

        assertEquals(10, view.decorations.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(DateUtils.stamp2Date(view.msgs.get(i).getStamp()), view.decorations.get(i).getDate());
        }
    }

    /**
     * The first page ends at id 3, stamp T0 + 180000. loadMoreMsg asks for messages older than
     * that and gets ids 2 and 1. The view receives them after the first ten, with isRefresh false.
     */
    @Test
    public void loadMoreAsksForThePageBeforeTheLastStamp() throws Exception {
        FollowPresenter presenter = presenter("user-a");
        presenter.start();
        await("updateMsgList");
        view.calls.clear();

        presenter.loadMoreMsg();
        await("updateMsgList");
        assertFalse(view.isRefresh);
        assertEquals(12, view.msgs.size());
        assertEquals("2", view.msgs.get(10).getId());
        assertEquals("1", view.msgs.get(11).getId());
    }

    @Test
    public void emptyAbnormalAndUnknownHostAnswers() throws Exception {
        presenter("user-empty").start();
        await("noMsgData");
        assertEquals(10, view.statusView.getStatus());
        assertFalse(view.calls.contains("updateMsgList"));

        view.calls.clear();
        presenter("nobody").start();
        await("dismissLoading");
        // Waits and drains the looper once more, so any late callback would show in the call list
        // before it is compared.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismissLoading"), view.calls);
        // MineServer's NO_SUCH_USER code and its msg text are logged under RxSubscriber, and the
        // view gets only dismissLoading.
        assertEquals("code 1: no such user", ShadowLog.getLogsForTag("RxSubscriber").get(0).msg);

        view.calls.clear();
        // A DNS that always throws UnknownHostException makes the request fail before any
        // connection. That failure leaves status 8 on the StatusView, against 10 for the empty
        // page.
        OkHttpClient noDns = new OkHttpClient.Builder().dns(host -> {
            throw new UnknownHostException(host);
        }).build();
        presenter("user-a", "http://follow.server.invalid/", noDns).start();
        await("dismissLoading");
        assertEquals(8, view.statusView.getStatus());
    }

    /**
     * deleteMessage(id) removes one message, so the next start shows id 11 first. deleteMessage()
     * with no id empties the user's list on MineServer, so the following start reports noMsgData.
     */
    @Test
    public void deleteOneThenAll() throws Exception {
        FollowPresenter presenter = presenter("user-a");
        presenter.deleteMessage("12");
        await("deleteSuc");
        presenter.start();
        await("updateMsgList");
        assertEquals("11", view.msgs.get(0).getId());

        view.calls.clear();
        presenter.deleteMessage();
        await("deleteSuc");
        presenter.start();
        await("noMsgData");
    }

    /**
     * Agrees to request id 12 by its imei and applicant openid, with status 1. This hides both
     * buttons and turns the message into an agreed checkResults. The next start shows it as an
     * agreed text with status 0.
     */
    @Test
    public void agreeingHidesBothButtonsAndChecksTheRequest() throws Exception {
        View agree = new View(RuntimeEnvironment.getApplication());
        View refuse = new View(RuntimeEnvironment.getApplication());
        FollowPresenter presenter = presenter("user-a");
        presenter.attention("860000000000002", "applicant-12", 1, agree, refuse);
        await("attentionSuc");
        // RecordingView.attentionSuc doesn't touch the views, so GONE here comes from the
        // presenter itself.
        assertEquals(View.GONE, agree.getVisibility());
        assertEquals(View.GONE, refuse.getVisibility());

        presenter.start();
        await("updateMsgList");
        assertEquals("您已同意用户 (13800000002) 关注手表", view.msgs.get(0).getHandleMsg());
        assertEquals(0, view.msgs.get(0).getStatus());
    }

    /**
     * The server is stopped after the presenter was built, so both requests fail to connect and
     * the view gets the failure callbacks.
     */
    @Test
    public void failedRequestsReportFailure() throws Exception {
        FollowPresenter presenter = presenter("user-a");
        server.stop();
        presenter.deleteMessage("12");
        await("deleteFail");

        View agree = new View(RuntimeEnvironment.getApplication());
        View refuse = new View(RuntimeEnvironment.getApplication());
        presenter.attention("860000000000002", "applicant-12", 1, agree, refuse);
        await("attentionFail");
        assertEquals(View.VISIBLE, agree.getVisibility());
    }

    /** The fragment's side: records what the presenter tells it. */
    private static class RecordingView implements MsgContract.IView {
        final List<String> calls = new ArrayList<>();
        /**
         * A real StatusView on the Robolectric application, so getStatus shows what the presenter
         * set through getStatusView().
         */
        final StatusView statusView = new StatusView(RuntimeEnvironment.getApplication());
        List<Msg> msgs;
        List<Decoration> decorations;
        boolean isRefresh;

        @Override
        public void dismissLoading() {
            calls.add("dismissLoading");
        }

        @Override
        public StatusView getStatusView() {
            return statusView;
        }

        @Override
        public void noMsgData() {
            calls.add("noMsgData");
        }

        @Override
        public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
            // Copies the lists, so a test checks what was passed at this call whatever later
            // becomes of the originals.
            msgs = new ArrayList<>(msgList);
            decorations = new ArrayList<>(decorationList);
            this.isRefresh = isRefresh;
            calls.add("updateMsgList");
        }

        @Override
        public void deleteSuc() {
            calls.add("deleteSuc");
        }

        @Override
        public void deleteFail() {
            calls.add("deleteFail");
        }

        @Override
        public void attentionSuc(View agreeAtt, View refuseAtt) {
            calls.add("attentionSuc");
        }

        @Override
        public void attentionFail() {
            calls.add("attentionFail");
        }
    }
}
