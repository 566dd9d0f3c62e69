/*
 * Gson maps the data array of this reply into a list of SelectAppTypeModel. A reply without data
 * leaves the list null.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppTypeResponse extends ServerResponse {

    @SerializedName("data")
    List<SelectAppTypeModel> appTypeModelList;

    public List<SelectAppTypeModel> getAppTypeModelList() {
        return appTypeModelList;
    }

    public void setAppTypeModelList(List<SelectAppTypeModel> appTypeModelList) {
        this.appTypeModelList = appTypeModelList;
    }
}
