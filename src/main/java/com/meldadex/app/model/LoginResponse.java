/*
 * Reply whose data object Gson reads into one LoginModel, which is null when data is absent.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ServerResponse {

    @SerializedName("data")
    LoginModel data;

    public LoginModel getData() {
        return data;
    }

    public void setData(LoginModel loginModel) {
        this.data = loginModel;
    }
}
