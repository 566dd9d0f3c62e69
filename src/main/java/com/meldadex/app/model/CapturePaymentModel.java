/*
 * Gson target for the reply after a payment is captured. It adds the app state, payment status,
 * package name and live flag to the fields ServerResponse supplies. Missing string keys stay null,
 * and a missing "app_live" leaves appLive false.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the payment captures: the app's state after the payment.
 */
public class CapturePaymentModel extends ServerResponse {

    @SerializedName("app_state")
    String appState;

    @SerializedName("payment_status")
    String paymentStatus;

    @SerializedName("package_name")
    String packageName;

    /**
     * This is a primitive boolean, so a JSON null and an absent key both leave false and cannot be
     * told apart from a real false.
     */
    @SerializedName("app_live")
    boolean appLive;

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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isAppLive() {
        return appLive;
    }

    public void setAppLive(boolean appLive) {
        this.appLive = appLive;
    }
}
