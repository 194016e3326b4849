/*
 * Pairs a message screen with its presenter. The presenter loads pages, deletes messages and
 * answers follow requests, then reports back through IView callbacks that end loading, fill or
 * empty the list, and confirm or reject each action.
 */
package com.dorrelix.mine.function.msg;

import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.widget.StatusView;

import java.util.List;

/**
 * Contract between a message tab and its presenter.
 */
public interface MsgContract {
    interface IView {
        void dismissLoading();

        StatusView getStatusView();

        void noMsgData();

        /**
         * The rows and their day headers arrive together in one call.
         */
        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh);

        void deleteSuc();

        void deleteFail();

        /**
         * Both answer buttons are handed back so the view can change the two that belong to the
         * answered row.
         */
        void attentionSuc(View agreeAtt, View refuseAtt);

        void attentionFail();
    }

    interface IPresenter {
        void start();

        /**
         * timestamp is a double; getQueryIdTimestamp truncates such a value to whole milliseconds
         * when it becomes a cursor.
         */
        void refreshMsg(double timestamp, boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage(String msgId);

        void deleteMessage();

        void attention(String device_imei, String apple_openid, int status, View agreeAtt, View refuseAtt);
    }
}
