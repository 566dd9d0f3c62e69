/*
 * Keeps the app's user, selected-plan, payment and app-status values in one shared preferences
 * store and offers static typed getters and setters plus a clear-all. Every method works on the
 * single preferences instance taken once from IntentDrivenApplication when the class loads, so a
 * caller needs no setup. Readers get a fixed default when a key is absent, and each write is
 * committed before the setter returns. The key constants name the entries that other code, such as
 * the payment capture flow, reads and writes.
 */
package com.meldadex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldadex.app.IntentDrivenApplication;

/**
 * Static access to the app's shared preferences
 */

public class AppSharedPreference {
    //    Main shared key
    public static final String MY_PREFS_NAME = "IntentDrivenApp_Shared_Prefs";

//    Apps User Details
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME="USER_NAME";
    public static final String USER_FIRST_NAME="USER_FIRST_NAME";
    public static final String USER_EMAIL="USER_EMAIL";
    public static final String USER_MOBILE_NO="USER_MOBILE_NO";
    public static final String USER_COUNTRY_NAME="USER_COUNTRY_NAME";
    public static final String USER_LOGIN_TYPE="USER_LOGIN_TYPE";
    public static final String USER_IMAGE="USER_IMAGE";

    // Userts Selected Amount and App Details
    public static final String PROMO_CODE="PROMO_CODE";
    public static final String APP_DISCOUNTED_PRICE="APP_DISCOUNTED_PRICE";
    public static final String USER_SELECTED_APP_TYPE_APP_TYPE_TEXT="USER_SELECTED_APP_TYPE_APP_TYPE_TEXT";
    public static final String USER_SELECTED_APP_TYPE_FIELDS="USER_SELECTED_APP_TYPE_FIELDS";
    public static final String USER_SELECTED_APP_TYPE_NAME="USER_SELECTED_APP_TYPE_NAME";
    public static final String USER_SELECTED_APP_TYPE_ID="USER_SELECTED_APP_TYPE_ID";
    public static final String USER_SELECTED_APP_TYPE_AMOUNT="USER_SELECTED_APP_TYPE_AMOUNT";
    public static final String USER_SELECTED_APP_CAT_ID="USER_SELECTED_APP_CAT_ID";
    public static final String USER_SELECTED_APP_CAT_NAME="USER_SELECTED_APP_CAT_NAME";
    public static final String USER_SELECTED_APP_CAT_AMOUNT="USER_SELECTED_APP_CAT_AMOUNT";
    public static final String USER_SELECTED_YT_PAGE_NAME="USER_SELECTED_YT_PAGE_NAME";
    public static final String USER_SELECTED_YT_PAGE_ID="USER_SELECTED_YT_PAGE_ID";

    /**
     * Fetched once during class initialisation, so IntentDrivenApplication must be able to supply
     * the instance before any method here is first used; the _ctx arguments of the methods below
     * are never read.
     */
    private static SharedPreferences preferences=IntentDrivenApplication.getAppSharedPrefInstance();

    public static String getPreferences(Context _ctx,String key){

        // A missing key reads as "", the same as a value stored through setPreferences with null.
        return preferences.getString(key,"");
    }

    public static void setPreferences(Context _ctx,String key, String value){
        // Null is stored as "" so that a later getPreferences gives the same result whether the
        // value was cleared or never set.
        if (value==null){
            value="";
        }
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the caller until the change is persisted.
        editor.commit();
    }

    public static int getIntPreferences(Context _ctx,String key){

        // A missing key reads as 0.
        return preferences.getInt(key,0);
    }

    public static void setIntPreferences(Context _ctx,String key, int value){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBooleanPreferences(Context _ctx,String key){

        // A missing key reads as false, so flags such as the app status or login state start out
        // unset.
        return preferences.getBoolean(key,false);
    }

    public static void setBooleanPreferences(Context _ctx,String key, boolean value){
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    public static void clearPreferences(Context _ctx){
        SharedPreferences.Editor editor=preferences.edit();
        // Removes every key in this store, including the login flag, user details and the app
        // status written after a payment capture.
        editor.clear();
        editor.commit();
    }

// Diffrent Apps Type Status
    public static final String USER_APP_STATUS="USER_APP_STATUS";

//    Website App
    public static final String USER_WEBSITE_STATUS="USER_WEBSITE_STATUS";
    public static final String USER_WEBSITE_ID="USER_WEBSITE_ID";
    /**
     * Sent as the "appid" request header when PaymentManager captures a payment.
     */
    public static final String USER_APP_ID="USER_APP_ID";
    public static final String USER_APP_NAME="USER_APP_NAME";
    public static final String USER_INPUT_SHORT_DESC_FOR_WEBSITE="USER_INPUT_SHORT_DESC_FOR_WEBSITE";
    public static final String USER_WEBSITE_URL="USER_WEBSITE_URL";
    /**
     * Set by the payment capture only when the server returns a package name that is not empty and
     * not the text "null".
     */
    public static final String USER_APP_PACKAGE_NAME="USER_APP_PACKAGE_NAME";

//    Youtube Details
    public static final String USER_YT_STATE="USER_YT_STATE";

// Captured Payment
    public static final String APPSTATUS_PAYMENT_STATUS="APPSTATUS_PAYMENT_STATUS";
    /**
     * Written from the capture response only when the server sends a non-empty app state.
     */
    public static final String APPSTATUS_APP_STATE="APPSTATUS_APP_STATE";
    /**
     * Written only when the capture response reports the app as live, so a later false never
     * replaces a stored true.
     */
    public static final String APPSTATUS_APP_LIVE="APPSTATUS_APP_LIVE";

    //Status at App close
    public static final String USER_BACK_AGAIN_STATUS="USER_BACK_AGAIN_STATUS";
    //Color Theme
    public static final String APP_COLOR_THEME="APP_COLOR_THEME";

    /**
     * Has no default of its own; getBooleanPreferences reads it as false until set, and
     * clearPreferences resets it.
     */
    public static final String IS_USER_LOGGED_IN="IS_USER_LOGGED_IN";
}
