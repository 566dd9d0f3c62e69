/*
 * Integer codes that a caller hands to a request class as its responseCode. Each comes back
 * unchanged with the result, letting one listener tell several requests apart.
 */
package com.meldadex.app.network;

public class NetworkResponseConstants {

    public static final int GET_COUNTRY_RESPONSE = 1000;
    public static final int CREATE_WEBSITE_RESPONSE = 1002;
    public static final int ADD_COUNTRY_TO_USER_RESPONSE = 1003;
    public static final int GET_APP_CATEGORY_RESPONSE = 1004;
    /**
     * All values here are distinct, so a switch over them has no clashing cases.
     */
    public static final int PROMO_CODE_RESPONSE = 10005;
    public static final int CREATE_APP_RESPONSE = 1005;
    public static final int GET_APP_TYPE_RESPONSE = 1006;
    public static final int GET_YOUTUBE_CHANNEL_VIDEO_RESPONSE = 1007;
    public static final int ADD_POST_RESPONSE = 1008;
    public static final int ADD_DATA_RESPONSE = 1009;
    public static final int ADD_DATA_WITH_MOBILE_RESPONSE = 1010;
    public static final int SET_APP_DATA_RESPONSE = 1011;
    public static final int CHECK_APP_STATUS_RESPONSE = 1012;
    public static final int CAPTURE_FREE_PAYMENT = 1013;

}
