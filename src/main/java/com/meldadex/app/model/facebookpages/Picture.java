/*
 * Wraps the "data" object of a page picture. getData returns null when the reply omits it.
 */
package com.meldadex.app.model.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

    @SerializedName("data")
    @Expose
    private PictureData data;

    public PictureData getData() {
        return data;
    }

    public void setData(PictureData data) {
        this.data = data;
    }

}
