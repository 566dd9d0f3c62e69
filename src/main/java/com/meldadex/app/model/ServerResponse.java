/*
 * Base reply holding the success key. If the reply omits that key, the boolean keeps its default
 * of false.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("success")
    boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
