/*
 * Declares a paired MVP contract: IPresenter receives screen actions such as saving, setting the
 * head image, deletions, group actions and Wx binding, while IView supplies the entered name,
 * phone, contact and avatar and shows dialogs, button states and results.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

public interface UserDataContract {
    interface IPresenter extends IBasePresenter {
        void setHead(Uri uri);

        void save();

        void setTypeChange(int type);

        void deleteContact();

        void deleteOthers();

        void deleteWhiteContact();

        void quickGroup();

        void dissolveGroup();

        void unBindWx();

        void bindWx(WxUserinfoResponse wxUserInfo);

        boolean onBackPressed();
    }


    interface IView extends IBaseView {
        /**
         * Overloaded with the Bitmap version below, so the head can be set from a Uri or from an
         * already decoded image.
         */
        void setHead(Uri uri);

        String getName();

        String getPhone();

        void showDeleteDialog(int type);

        void hideSaveBtn();

        void setKvvEnable(boolean enable);

        void jump2First();

        Parcelable getContact();

        void setHead(Bitmap bitmap);

        Bitmap getAvator();

        void hideBottomBtn();

        void getUserInfoSuccess(UserInfoResponse userInfoResponse);

        void showIsSaveDialog();

        void setButtonText(int stringResId);

        void unBindWxSuccess();

        void bindWxFail(String error);

        /**
         * The overload without a message lets a failure be reported when there is no error text.
         */
        void bindWxFail();

        void bindWxSuccess();

        /**
         * The message must be a string resource id, as the annotation enforces.
         */
        void showQuickGroupDialog(@StringRes int message, boolean isQuickGroup);
    }
}
