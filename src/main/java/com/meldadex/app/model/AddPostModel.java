package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Adds the server's message to the success flag.
 */
public class AddPostModel extends ServerResponse {

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
