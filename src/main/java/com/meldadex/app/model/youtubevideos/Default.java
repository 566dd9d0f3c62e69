/*
 * The thumbnail entry that Thumbnails reads from the "default" key; it holds only that image's
 * URL.
 */
package com.meldadex.app.model.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Default {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
