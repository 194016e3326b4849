package com.midezo.deviceinfo.rxretrofit.response;

/**
 * The server's answer with a user's data, for the user-data screen.
 */
public class UserInfoResponse {
}
