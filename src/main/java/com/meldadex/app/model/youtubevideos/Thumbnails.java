package com.meldadex.app.model.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails {

    /**
     * The JSON key is "default", a Java keyword, hence the field name.
     */
    @SerializedName("default")
    @Expose
    private Default _default;

    public Default getDefault() {
        return _default;
    }

    public void setDefault(Default _default) {
        this._default = _default;
    }

}
