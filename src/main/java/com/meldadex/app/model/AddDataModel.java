/*
 * A server reply that adds a message, an about-us text, a contact number and an icon string to the
 * inherited success flag. Gson fills each field from the JSON key named in its annotation, and any
 * key absent from the reply leaves its field null.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class AddDataModel extends ServerResponse {

    @SerializedName("message")
    String message;

    @SerializedName("about_us")
    String about_us;

    @SerializedName("contact_number")
    String contact_number;

    @SerializedName("icon")
    String icon;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
