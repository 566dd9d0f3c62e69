package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * An app type the user can pick. Numbers are read as text ("amount": 499 gives "499"); "fields" is
 * a comma-separated list of field names, e.g. "channel_id,channel_name", or "" for none.
 */
public class SelectAppTypeModel {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("amount")
    String amount;

    @SerializedName("fields")
    String fields;

    /**
     * "facebook", "youtube", "webview" or another type without its own data step.
     */
    @SerializedName("app_type")
    String appType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
