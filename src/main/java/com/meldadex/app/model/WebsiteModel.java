/*
 * Gson target for the reply to a website request: a message, the app and website ids, the website
 * URL and a list of suggested names, with ServerResponse's fields alongside.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the website request. "suggestions" carries free host names when the asked one is
 * taken; it stays null when the key is absent.
 */
public class WebsiteModel extends ServerResponse {

    @SerializedName("message")
    String message;

    @SerializedName("app_id")
    String appId;

    @SerializedName("website_id")
    String websiteId;

    /**
     * Kept exactly as the server sent it; nothing here checks its form.
     */
    @SerializedName("website_url")
    String websiteUrl;

    /**
     * An empty JSON array gives an empty list rather than null, so a null check alone does not
     * tell whether any suggestion came.
     */
    @SerializedName("suggestions")
    List<String> suggestionsList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public List<String> getSuggestionsList() {
        return suggestionsList;
    }

    public void setSuggestionsList(List<String> suggestionsList) {
        this.suggestionsList = suggestionsList;
    }
}
