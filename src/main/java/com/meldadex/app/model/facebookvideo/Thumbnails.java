/*
 * Gson model holding the list found under the JSON key "data"; the list stays null when that key
 * is absent from the reply.
 */
package com.meldadex.app.model.facebookvideo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Thumbnails {

    @SerializedName("data")
    @Expose
    private List<ThumbnailImage> data = null;

    public List<ThumbnailImage> getData() {
        return data;
    }

    public void setData(List<ThumbnailImage> data) {
        this.data = data;
    }

}
