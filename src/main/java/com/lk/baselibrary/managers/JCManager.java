/*
 * Singleton that owns the cloud-call SDK objects and turns their callbacks into EventBus events or
 * listener calls. initialize creates the client, then the media device, call, push, account and
 * config objects, and registers this instance as the callback for each. From then on the SDK
 * drives the onLogin, onCallItem*, onQueryUserStatusResult and render callbacks. These callbacks
 * read the shared public fields and mContext, so initialize must run before the SDK reports
 * anything. uninitialize destroys the SDK singletons and nulls those fields.
 */
package com.lk.baselibrary.managers;

import android.content.Context;
import android.util.Log;

import com.juphoon.cloud.JCAccount;
import com.juphoon.cloud.JCAccountCallback;
import com.juphoon.cloud.JCAccountItem;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallCallback;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCClientCallback;
import com.juphoon.cloud.JCConfig;
import com.juphoon.cloud.JCGroup;
import com.juphoon.cloud.JCMediaChannel;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceCallback;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.juphoon.cloud.JCMessageChannel;
import com.juphoon.cloud.JCPush;
import com.juphoon.cloud.JCPushTemplate;
import com.juphoon.cloud.JCStorage;
import com.justalk.cloud.zmf.ZmfVideo;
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
import com.lk.baselibrary.jcevent.OnReceiveInviteListener;
import com.lk.baselibrary.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The single instance is passed as this to each create call, so one object receives client, call,
 * media-device and account notifications.
 */
public class JCManager implements JCClientCallback, JCCallCallback, JCMediaDeviceCallback, JCAccountCallback {

    /**
     * Set only by initialize; onLogin reads it to get the package name.
     */
    private Context mContext;

    public JCConfig config;

    public JCClient client;
    public JCMediaDevice mediaDevice;
    public JCCall call;
    public JCAccount account;
    public JCMessageChannel messageChannel;
    public JCMediaChannel mediaChannel;
    public JCGroup group;
    public JCPush push;
    public JCStorage storage;
    /**
     * The JVM initialises the holder class once, on the first getInstance call, so exactly one
     * JCManager is built without explicit locking.
     */
    private static final class JCManagerHolder {
        private static final JCManager INSTANCE = new JCManager();
    }

    public static JCManager getInstance() {
        return JCManagerHolder.INSTANCE;
    }


    /**
     * 初始化
     * @param context   上下文
     * @param jcKey    菊风应用的key
     * @return 初始化成功  true
     */
    public boolean initialize(Context context,String jcKey){
        mContext = context;
        // Creation order matters: the media device and push are built from client, and call needs
        // both client and mediaDevice, so reordering would hand them null.
        client = JCClient.create(context, jcKey, this, null);
        mediaDevice=JCMediaDevice.create(client,this);
        call = JCCall.create(client, mediaDevice, this);
        push = JCPush.create(client);
        account = JCAccount.create(this);
        config = JCConfig.create();

        // Fixes the video angle and the capture and render rotation listeners at 0, and routes
        // audio to the speaker.
        mediaDevice.setlVideoAngle(0);
        ZmfVideo.screenOrientation(0);
        ZmfVideo.captureListenRotation(0, 0);
        ZmfVideo.renderListenRotation(0, 0);
        mediaDevice.enableSpeaker(true);

        LogUtil.d("JCCLIENTLOG",  "菊风初始化完成。。。");
        // Returns true on every path; the results of the create calls are not checked.
        return true;
    }

    public OnReceiveInviteListener onReceiveInviteListener;

    /**
     * Only one listener is held; a new call replaces the previous one. onCallItemAdd invokes it.
     */
    public void setOnReceiveInviteListener(OnReceiveInviteListener onReceiveInviteListener){
        this.onReceiveInviteListener = onReceiveInviteListener;
        LogUtil.d("JCCLIENTLOG",  "来电邀请。。。");
    }


    /**解除引用*/
    public void uninitialize(){
        // The null check on client makes a second call skip the destroy calls, though the log line
        // still runs. Each SDK destroy is followed by nulling the matching field.
        if(null!=client){
            JCPush.destroy();
            JCStorage.destroy();
            JCMessageChannel.destroy();
            JCCall.destroy();
            JCMediaChannel.destroy();
            JCMediaDevice.destroy();
            JCClient.destroy();
            JCAccount.destroy();
            JCConfig.destory();
            push=null;
            storage = null;
            messageChannel=null;
            call=null;
            mediaChannel=null;
            mediaDevice=null;
            client=null;
            account=null;
            config=null;
        }
        LogUtil.d("JCCLIENTLOG", "解除引用菊风sdk");
    }

    @Override
    public void onLogin(boolean result, int reason) {
        // Only a successful login registers push info and posts JCLoginEvent; a failure posts
        // nothing.
        if(result){
            LogUtil.d("JCCLIENTLOG",  client.getUserId()+"已登录");
            //添加小米推送信息
            JCPushTemplate pushTemplate = new JCPushTemplate();
            String packageName=mContext.getPackageName();
             // The same template object is initialised with initWithMiPush, added, then
             // re-initialised with initWithCall and added again, so two push entries are
             // registered. getInstance() returns this same object, so push and client here are
             // this instance's fields.
             pushTemplate.initWithMiPush(packageName, client.getUserId());
            JCManager.getInstance().push.addPushInfo(pushTemplate);
            //添加呼叫推送信息
            pushTemplate.initWithCall(0, JCManager.getInstance().client.getUserId(), "呼叫", "0", null);
            JCManager.getInstance().push.addPushInfo(pushTemplate);
            LogUtil.d("JCCLIENTLOG",   client.getUserId()+"假push已添加"+pushTemplate.getData());
            EventBus.getDefault().post(new JCLoginEvent(result,reason));

        }

    }


    public JCMediaDevice getMediaDevice() {
       // Rebuilds the media device from the current client whenever the field is null, for example
       // after setMediaDevice(null).
       if(null==mediaDevice){
           mediaDevice =JCMediaDevice.create(client,this);
       }
        return  mediaDevice;
    }


    public void setMediaDevice(JCMediaDevice mediaDevice) {
       this.mediaDevice = mediaDevice;
    }

    @Override
    public void onLogout(int reason) {
         if(null!=client){
             LogUtil.d("JCCLIENTLOG",   client.getUserId()+"已登出"+"  reason:"+reason);
         }
         // Posted on every logout, even when client is null and the log line is skipped.
         EventBus.getDefault().post(new JCEvent(JCEvent.EventType.LOGOUT));
    }

    @Override
    public void onClientStateChange(int state, int oldState) {
        // The event carries neither the new state nor the old one.
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CLIENT_STATE_CHANGE));
    }

    @Override
    public void onAudioOutputTypeChange(int type) {

    }

    @Override
    public void onCallItemAdd(JCCallItem jcCallItem) {
        // Only two pairs act: direction 1 with state 0 posts JCallOutEvent, and direction 0 with
        // state 1 calls the invite listener if one is set. Every other pair does nothing.
        if (jcCallItem.getDirection() == 1 && jcCallItem.getState() == 0) {
            JCallOutEvent jCallOutEvent = new JCallOutEvent();
            jCallOutEvent.setNowCallOut(true);
            EventBus.getDefault().post(jCallOutEvent);
            LogUtil.d("JCCLIENTLOG",   client.getUserId()+"视频已拨出");
        } else if(jcCallItem.getDirection() == 0 && jcCallItem.getState() == 1) {
            if(onReceiveInviteListener!=null){
                onReceiveInviteListener.receiveInvite();
                LogUtil.d("JCCLIENTLOG",   client.getUserId()+"接收到视频邀请");
            }

        }
    }

    @Override
    public void onCallItemRemove(JCCallItem jcCallItem, int reason, String description) {
        LogUtil.d("JCCLIENTLOG", "通话已移除"
                +" 通话方向："
                +jcCallItem.getDirection()
                +"JCCallItem"
                +"  state:"+ jcCallItem.getState()
                +"JCCallItem"
                +"  reason:"+ jcCallItem.getReason());


        // Built before the branches, which fill it in; it is posted at the end unless a branch
        // returns first.
        JRemoteFinishEvent jRemoteFinishEvent=new JRemoteFinishEvent();

        LogUtil.d("item",jcCallItem.getState()+" "+reason);


        // For these pairs, reason 0 marks the event not calling, and reason 10 or 11 posts only an
        // offline event. Example: direction 0, state 5, reason 10 posts a JCRemoteOffLineEvent and
        // no finish event.
        if ((jcCallItem.getDirection()== 1&&jcCallItem.getState()== 6)
                ||(jcCallItem.getDirection()== 0&&jcCallItem.getState()== 5)
                ||(jcCallItem.getDirection()== 0&&jcCallItem.getState()== 7)){
            if(reason==0){
                jRemoteFinishEvent.setCalling(false);
                jRemoteFinishEvent.setJcCallItem(jcCallItem);
                LogUtil.d("JCCLIENTLOG", client.getUserId()+"未接听，视频结束");
                 }
            else if(reason== 10||reason== 11){
                JCRemoteOffLineEvent jRemoteOffLineEvent =new JCRemoteOffLineEvent();
                jRemoteOffLineEvent.setOffLine(true);
                jRemoteOffLineEvent.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(jRemoteOffLineEvent);
                LogUtil.d("JCCLIENTLOG", jcCallItem.getUserId()+"不在线或者用户不存在");
                return;
            }
            else if(jcCallItem.getDirection()== 1&&(reason== 9||reason==8)){
                // Like the offline branch, this returns early, so only the busy event is posted.
                JRemoteFinishEvent busyFinishEvent =new JRemoteFinishEvent();
                busyFinishEvent.setBusy(true);
                busyFinishEvent.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(busyFinishEvent);
                return;
            }
        }
        else if((jcCallItem.getDirection()== 1&&jcCallItem.getState()== 4
                 ||jcCallItem.getDirection()== 0&&jcCallItem.getState()== 4))
        {
            // State 4 in either direction marks the finished call as having been in a call.
            jRemoteFinishEvent.setCalling(true);
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
            LogUtil.d("JCCLIENTLOG", jcCallItem.getUserId()+"视频结束");
        }
        else if(jcCallItem.getDirection()== 0&&jcCallItem.getState()== 100)
        {
            jRemoteFinishEvent.setCalling(false);
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
        }
        // This is reached for every combination except the offline and busy branches. A
        // combination matching no branch posts a bare event with no call item.
        EventBus.getDefault().post(jRemoteFinishEvent);

    }


    @Override
    public void onCallItemUpdate(JCCallItem jcCallItem, JCCallItem.ChangeParam changeParam) {
        LogUtil.d("JCCallChange", "改变通话状态："+jcCallItem.getDirection()+"item:"+jcCallItem.getState());
        // Dereferences client, so this callback needs initialize to have run.
        LogUtil.d("JCCLIENTLOG",   client.getUserId()+"用户通话状态发生改变"+jcCallItem.getUserId());

        // The order of the checks matters: netStatus -3 is tested only when none of the
        // direction/state pairs above match. An answered call (state 3) whose network drops
        // skips the answer branches and reaches it.
        if ((jcCallItem.getDirection() == 1 && jcCallItem.getState() == 1)) {
            //去电振铃中，不处理
        }
        else if ((jcCallItem.getDirection() == 1 && jcCallItem.getState() == 3) && jcCallItem.getNetStatus() != -3){

            JCallAnswterEvent jCallAnswterEvent=new JCallAnswterEvent();
            jCallAnswterEvent.setJcCallItem(jcCallItem);
            EventBus.getDefault().post(jCallAnswterEvent);
            LogUtil.d("JCCLIENTLOG", client.getUserId()+"呼出对方接听"+jcCallItem.getUserId());
        }
        else if ((jcCallItem.getDirection() == 0 && jcCallItem.getState() == 3 ) && jcCallItem.getNetStatus() != -3) {

            JCallAnswterEvent jCallAnswterEvent=new JCallAnswterEvent();
            jCallAnswterEvent.setJcCallItem(jcCallItem);
            EventBus.getDefault().post(jCallAnswterEvent);
        }


        else if (jcCallItem.getDirection() == 0 && jcCallItem.getState() == 1) {
            // The incoming-ring event is posted only while MyApplication reports no call in
            // progress.
            if(!MyApplication.getInstance().isCallIng()) {
                LogUtil.d("JCCallChange", "呼入响铃："+jcCallItem.getDirection()+"item:"+jcCallItem.getState());

                JPHoonCallEvent jpHoonCallEvent = new JPHoonCallEvent();
                // Keeps the text after the first '-': "imei-123" gives "123". Without a '-',
                // indexOf returns -1, the start index becomes 0 and the whole id is kept.
                String imei = jcCallItem.getUserId().substring(jcCallItem.getUserId().indexOf("-") + 1, jcCallItem.getUserId().length());
                Log.d("JCCLIENTLOG", "accountId:" + imei);
                jpHoonCallEvent.setVideoImei(imei);
                EventBus.getDefault().post(jpHoonCallEvent);
            }
        }


        else if(jcCallItem.getNetStatus()==-3){
            JRemoteFinishEvent jRemoteFinishEvent=new JRemoteFinishEvent();
            // State 3 marks the dropped call as calling=true; any other state gives false.
            if(jcCallItem.getState()==3){
                jRemoteFinishEvent.setCalling(true);
            }
            else{
                jRemoteFinishEvent.setCalling(false);
            }
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
            EventBus.getDefault().post(jRemoteFinishEvent);
            LogUtil.d("JCCLIENTLOG", client.getUserId()+"网络状态不行挂断");
        }

    }
    @Override
    public void onQueryUserStatusResult(int operationId, boolean result, List<JCAccountItem> accountItems) {

        LogUtil.d("JCCLIENTLOG",   "查询用户状态：operationId:"+operationId+",result:"+result);
        // Only a successful, non-empty result is handled, and only its first item is inspected. A
        // "imei-" prefix posts the remote status event, "user-" the local one, and any other
        // prefix posts nothing. Status 3 sets online to true.
        if(result&&accountItems!=null)
        if(accountItems.size()!=0){
            JCAccountItem myJCAccountItem=accountItems.get(0);
            if(myJCAccountItem.userId.startsWith("imei-")){
                JCallRemoteUserStatusEvent jCallRemoteUserStatusEvent=new JCallRemoteUserStatusEvent(true,accountItems);
                if(myJCAccountItem.status==3){
                    jCallRemoteUserStatusEvent.setUserOnLine(true);
                }else{
                    jCallRemoteUserStatusEvent.setUserOnLine(false);
                }
                LogUtil.d("JCCLIENTLOG",   "手表在线状态："+(myJCAccountItem.status==3));
                EventBus.getDefault().post(jCallRemoteUserStatusEvent);
            }
            else if(myJCAccountItem.userId.startsWith("user-")){
                JCallLocalUserStatusEvent jCallLocalUserStatusEvent =new JCallLocalUserStatusEvent(true,accountItems);
                if(myJCAccountItem.status==3){
                    jCallLocalUserStatusEvent.setUserOnLine(true);
                }else{
                    jCallLocalUserStatusEvent.setUserOnLine(false);
                }
                EventBus.getDefault().post(jCallLocalUserStatusEvent);
            }

        }
    }

    @Override
    public void onMissedCallItem(JCCallItem jcCallItem) {

    }

    @Override
    public void onMessageReceive(String type, String content, JCCallItem jcCallItem) {

        // Forwards type, content and call item unchanged on the event bus.
        EventBus.getDefault().post(new JCCallMessageEvent(type,content,jcCallItem));
    }


    @Override
    public void onCameraUpdate() {
        Log.d("item2","onCameraUpdate");
    }

    @Override
    public void onRenderReceived(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        LogUtil.d("JCCLIENTLOG", "接收到视频画面");
    }

    @Override
    public void onRenderStart(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        LogUtil.d("JCCLIENTLOG", "开始渲染");
        // A new event carrying the canvas is posted on every render start, not only the first one.
        JCVideoFirstDecodeEvent jcVideoFirstDecodeEvent= new JCVideoFirstDecodeEvent();
        jcVideoFirstDecodeEvent.setFirstCode(true);
        jcVideoFirstDecodeEvent.setJcMediaDeviceVideoCanvas(jcMediaDeviceVideoCanvas);
        EventBus.getDefault().post(jcVideoFirstDecodeEvent);
    }

}
