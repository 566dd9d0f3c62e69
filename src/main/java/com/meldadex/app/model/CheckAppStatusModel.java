/*
 * Gson target for an app-status check: the status string, the payment status and the live flag,
 * read alongside ServerResponse's fields.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckAppStatusModel extends ServerResponse {

    /**
     * The app state: "incomplete", "pending", "complete" or "live".
     */
    @SerializedName("status")
    String status;

    @SerializedName("payment_status")
    String paymentStatus;

    @SerializedName("app_live")
    boolean appLive;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Named getAppLive rather than isAppLive as in the sibling models. An absent or null
     * "app_live" returns false.
     */
    public boolean getAppLive() {
        return appLive;
    }

    public void setAppLive(boolean appLive) {
        this.appLive = appLive;
    }
}
