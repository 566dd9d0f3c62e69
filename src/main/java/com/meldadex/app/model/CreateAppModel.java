/*
 * Gson target for the reply to creating an app: the new app's id, name and package name, plus its
 * state, payment status and live flag, read alongside ServerResponse's fields. Each String stays
 * null when the server omits its key, so code reading appId or packageName must allow for null.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class CreateAppModel extends ServerResponse {

    /**
     * Read as text even when the JSON sends a number, so 42 becomes "42".
     */
    @SerializedName("app_id")
    String appId;

    @SerializedName("app_name")
    String appName;

    @SerializedName("package_name")
    String packageName;

    @SerializedName("app_state")
    String appState;

    @SerializedName("payment_status")
    String paymentStatus;

    /**
     * A missing "app_live" key reads as false.
     */
    @SerializedName("app_live")
    boolean appLive;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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
