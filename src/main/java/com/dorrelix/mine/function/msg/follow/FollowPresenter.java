/*
 * Loads follow-request messages page by page, turns each server entry into a display Msg plus a
 * date Decoration, and hands both lists to the view. It also sends delete requests and
 * accept/refuse decisions. start() creates the two shared lists and loads the newest page, and
 * loadMoreMsg() calls refreshMsg() again with the last loaded timestamp as the cursor. Every
 * request goes through mMsgRxHelper with the lifecycle provider, runs off the main thread and
 * reports back on it. msgList and decorationList run in parallel, so entry i of one belongs to
 * entry i of the other, and the view receives the whole accumulated lists after each page.
 */
package com.dorrelix.mine.function.msg.follow;

import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FollowPresenter extends MsgBasePresent<MsgContract.IView, FragmentEvent>
        implements MsgContract.IPresenter {

    private MineNetApi api;
    /**
     * Fetched only once, in the constructor; every request sends its openid twice and its access
     * token once.
     */
    private UserInfo userInfo;
    private DataCache dataCache;
    /**
     * Messages from every page loaded so far, in load order; created in start() and emptied on
     * refresh.
     */
    List<Msg> msgList;
    /**
     * One date header per message, kept index-aligned with msgList.
     */
    List<Decoration> decorationList;

    @Inject
    public FollowPresenter(MsgContract.IView view, LifecycleProvider<FragmentEvent> lifecycleProvider,
                           MineNetApi api, DataCache dataCache, MsgRxHelper<FragmentEvent> mMsgRxHelper) {
        super(view, lifecycleProvider, mMsgRxHelper);
        // The user object is read from the cache only here, and all later requests use this
        // reference.
        this.userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {

        // Lists are created on the first start only; later starts keep the same list objects,
        // which refreshMsg then clears.
        if (msgList == null) {
            msgList = new ArrayList<>();
            // msgList is empty at this point, so the initial capacity is 0.
            decorationList = new ArrayList<>(msgList.size());
        }
        // The current time as the cursor asks for the newest page, and true clears earlier entries
        // first.
        refreshMsg(System.currentTimeMillis(), true);
    }

    @Override
    public void refreshMsg(double timestamp, boolean isRefresh) {
        // A refresh empties both lists together so they stay aligned; a load-more keeps them and
        // appends.
        if (isRefresh) {
            msgList.clear();
            decorationList.clear();
        }

        // getFollowMsg receives the openid twice, the token, the fixed value 10 and a query string
        // built from the timestamp cursor.
        mMsgRxHelper.getFlowable(
                api.getFollowMsg(userInfo.getOpenid(), userInfo.getOpenid(),
                        userInfo.getAccesstoken(), 10,
                        QueryStringUtil.getQueryIdTimestamp(timestamp)),
                lifecycleProvider
        )
                .subscribeOn(Schedulers.io())
                // The page is added on the main thread, where refresh clears the lists and the
                // adapter reads them.
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FollowBean>() {
                    @Override
                    public void accept(FollowBean followBean) throws Exception {
                        // Every switch branch reassigns all four values, so nothing carries over
                        // from the previous message.
                        String msg = "";
                        String handleMsg = "";
                        String createMsg = "";
                        // 1 表示待处理的关注申请
                        int status = 0;
                        List<FollowBean.FollowMessages> messages = followBean.getMessages();
                        for (int i = 0; i < messages.size(); i++) {
                            switch (messages.get(i).getType()) {
                                // An incoming application is the only case that sets status to 1,
                                // with an empty handleMsg.
                                case "applicationRrecord": //申请记录
                                    handleMsg = "";
                                    status = 1;
                                    msg = "用户 ("
                                            + messages.get(i).getPhone()
                                            + ") 申请关注【"
                                            + messages.get(i).getName()
                                            + "】手表";
                                    createMsg = "申请关注宝贝记录";
                                    break;
                                case "checkResults": //审核结果
                                    msg = "用户 ("
                                            + messages.get(i).getPhone()
                                            + ") 申请关注【"
                                            + messages.get(i).getName()
                                            + "】手表";
                                    // The result text depends only on action: "agree" gives the
                                    // agreed text, and any other value, null included, gives the
                                    // refused text.
                                    handleMsg = "agree"
                                            .equals(messages.get(i).getAction())
                                            ? "您已同意用户 ("
                                            + messages.get(i).getPhone()
                                            + ") 关注手表" : "您已拒绝用户 ("
                                            + messages.get(i).getPhone()
                                            + ") 关注手表";

                                    createMsg = "申请关注宝贝记录";
                                    status = 0;
                                    break;
                                // An expired application gets the same phone and name text with an
                                // expiry note appended, and no handling text.
                                case "applicationOvertime": // 申请过期
                                    msg = "用户 ("
                                            + messages.get(i).getPhone()
                                            + ") 申请关注【"
                                            + messages
                                            .get(i)
                                            .getName() + "】手表,"
                                            + "记录未及时处理,"
                                            + "已失效";
                                    handleMsg = "";
                                    createMsg = "申请记录失效";
                                    status = 0;
                                    break;
                                // Uses the watch IMEI instead of the phone and name; action picks
                                // the accepted or refused text the same way as above.
                                case "checkedResults":

                                    msg = "agree"
                                            .equals(messages.get(i).getAction()) ?
                                            "手表 ("
                                            + messages.get(i).getImei()
                                            + ") 的管理员同意您关注手表"
                                            : "手表 ("
                                            + messages.get(i).getImei()
                                            + ") 的管理员拒绝您关注手表";
                                    handleMsg = "";
                                    status = 0;
                                    createMsg = "申请关注宝贝记录";
                                    break;

                                // Unknown types still add a row, with empty texts and status 0.
                                default:
                                    msg = "";
                                    handleMsg = "";
                                    createMsg = "";
                                    status = 0;
                                    break;

                            }
                            // Msg combines the built texts and status with fields copied straight
                            // from the server entry.
                            msgList.add(
                                    new Msg(
                                            messages.get(i).getId(),
                                            msg,
                                            messages.get(i).getTimestamp(),
                                            messages.get(i).getOpenid(),
                                            messages.get(i).getApple_openid(),
                                            messages.get(i).getImei(),
                                            handleMsg,
                                            createMsg,
                                            messages.get(i).getName(),
                                            status
                                    )
                            );
                            // Added right after the Msg, so both lists grow by one per message;
                            // the header text comes from the same timestamp.
                            decorationList.add(new Decoration(
                                            DateUtils.stamp2Date(messages
                                                    .get(i).getTimestamp()))
                            );
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<FollowBean>() {
            @Override
            public void onNormal(FollowBean response) {
                if (view == null) return;
                view.dismissLoading();
                // Example: a refresh that returns zero messages leaves msgList empty and shows the
                // empty state, while a load-more that returns zero still holds the earlier rows,
                // so updateMsgList runs with the unchanged lists.
                if (msgList == null || msgList.size() == 0) {
                    if (view.getStatusView() != null) {
                        view.getStatusView().show(10, false);
                    }
                    view.noMsgData();
                    return;
                }
                // The full accumulated lists are passed along with the isRefresh flag from this
                // call.
                view.updateMsgList(msgList, decorationList, isRefresh);
            }

            @Override
            public void onAbnormal(FollowBean response) {
                // The base handling runs first, then the loading indicator is closed.
                super.onAbnormal(response);
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // A failed host lookup gets its own status screen; other errors go to the base
                // handler.
                if (e instanceof UnknownHostException) {
                    view.getStatusView().show(8, false);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    @Override
    public void loadMoreMsg() {
        // There is no cursor to page from while the list is empty.
        if (msgList == null || msgList.isEmpty()) return;
        // The last message's timestamp is the cursor: if the last loaded row has stamp S, the next
        // request is built from S with isRefresh false, so its results are appended.
        refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    @Override
    public void deleteMessage(String msgId) {
        // Deletes one message by id; the outcome only reaches deleteSuc or deleteFail, and the
        // local lists are not changed here.
        mMsgRxHelper.getFlowable(
                api.deleteFollowMsg(
                        userInfo.getOpenid(), userInfo.getOpenid(),
                        userInfo.getAccesstoken(),
                        msgId), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Same delete request without a message id, reported through the same two callbacks.
        mMsgRxHelper.getFlowable(
                api.deleteFollowMsg(
                        userInfo.getOpenid(), userInfo.getOpenid(),
                        userInfo.getAccesstoken()
                        ), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void attention(String device_imei, String apple_openid, int status, View agreeAtt, View refuseAtt) {
        // Sends the decision with the watch IMEI, the applicant's openid and the status exactly as
        // the caller gave them.
        mMsgRxHelper.getFlowable(        api.attention(userInfo.getOpenid(), userInfo.getOpenid(),
                userInfo.getAccesstoken(),device_imei,apple_openid,status),lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.attentionSuc(agreeAtt,refuseAtt);
                        }
                        // Both buttons are hidden after success even when the view is gone,
                        // because this subscriber holds them directly.
                        agreeAtt.setVisibility(View.GONE);
                        refuseAtt.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told through
                        // attentionFail.
                        super.onError(e);
                        if (view != null) {
                            view.attentionFail();
                        }
                    }
                });

    }


}
