package com.dorrelix.mine.retrofit;

import com.dorrelix.mine.bean.FollowBean;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.Flowable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's follow-message calls. Each names the user whose messages it reads or changes, and
 * the user who asks, with that user's access token.
 */
public interface MineNetApi {

    /** The newest count messages older than the cursor that query holds. */
    @GET("users/{openid}/follow-messages")
    Flowable<FollowBean> getFollowMsg(@Path("openid") String openid,
                                      @Query("accessOpenid") String accessOpenid,
                                      @Query("accesstoken") String accesstoken,
                                      @Query("count") int count,
                                      @Query("query") String query);

    /** Deletes the user's follow message msgId. */
    @DELETE("users/{openid}/follow-messages")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String openid,
                                           @Query("accessOpenid") String accessOpenid,
                                           @Query("accesstoken") String accesstoken,
                                           @Query("id") String msgId);

    /** Deletes all of the user's follow messages. */
    @DELETE("users/{openid}/follow-messages")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String openid,
                                           @Query("accessOpenid") String accessOpenid,
                                           @Query("accesstoken") String accesstoken);

    /** Answers the follow request of apple_openid for the watch device_imei: status 1 agrees. */
    @FormUrlEncoded
    @POST("users/{openid}/follow-requests")
    Flowable<BaseResponse> attention(@Path("openid") String openid,
                                     @Query("accessOpenid") String accessOpenid,
                                     @Query("accesstoken") String accesstoken,
                                     @Field("device_imei") String device_imei,
                                     @Field("apple_openid") String apple_openid,
                                     @Field("status") int status);
}
