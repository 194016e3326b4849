package com.lk.baselibrary.bean;

/**
 * A user's profile as the sign-in service hands it over; the user-data screen binds it.
 */
public class WxUserinfoResponse {
}
