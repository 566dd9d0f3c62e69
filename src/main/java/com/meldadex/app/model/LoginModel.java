/*
 * Gson target for the login payload. It combines the user's id, a website part (a status flag and
 * the website string) and an app part (a status flag, app id, package name, state, payment status
 * and live flag). Nothing here checks the values. A caller sees null or false for anything the
 * server left out and has to handle that itself.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The login payload under "data". A missing boolean key reads as false, a missing string as null.
 */
public class LoginModel {

    @SerializedName("user_id")
    String userId;

    /**
     * A JSON null leaves false here, the same as a missing key, because Gson does not assign null
     * to a primitive field.
     */
    @SerializedName("website_status")
    boolean websiteStatus;

    @SerializedName("app_status")
    boolean appStatus;

    @SerializedName("website")
    String website;

    /**
     * This can be null while appStatus is true if the server omits the key, because the two fields
     * are not tied together here.
     */
    @SerializedName("app_id")
    String appId;

    @SerializedName("package_name")
    String packageName;

    @SerializedName("app_state")
    String appState;

    @SerializedName("payment_status")
    String paymentStatus;

    @SerializedName("app_live")
    boolean appLive;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isWebsiteStatus() {
        return websiteStatus;
    }

    public void setWebsiteStatus(boolean websiteStatus) {
        this.websiteStatus = websiteStatus;
    }

    public boolean isAppStatus() {
        return appStatus;
    }

    public void setAppStatus(boolean appStatus) {
        this.appStatus = appStatus;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public boolean isAppLive() {
        return appLive;
    }

    public void setAppLive(boolean appLive) {
        this.appLive = appLive;
    }
}
