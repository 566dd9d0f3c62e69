/*
 * Gson reads the reply's data array into a list of AppCategoryModel beside the success flag. The
 * list stays null if data is absent.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppCategoryResponse extends ServerResponse {

    @SerializedName("data")
    List<AppCategoryModel> appCategoryList;

    public List<AppCategoryModel> getAppCategoryList() {
        return appCategoryList;
    }

    public void setAppCategoryList(List<AppCategoryModel> appCategoryList) {
        this.appCategoryList = appCategoryList;
    }
}
