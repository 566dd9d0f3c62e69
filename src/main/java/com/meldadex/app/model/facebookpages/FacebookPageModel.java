package com.meldadex.app.model.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Graph reply to /me/accounts: the user's pages under "data", null when the key is absent.
 */
public class FacebookPageModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

}
