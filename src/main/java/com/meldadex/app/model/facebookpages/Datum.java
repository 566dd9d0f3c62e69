/*
 * Gson target for one entry of a Graph page list: the page id, the name and a nested Picture whose
 * data holds the image URL. @Expose only matters to a Gson built to exclude unannotated fields;
 * any other Gson reads these keys anyway.
 */
package com.meldadex.app.model.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Facebook page: id, name and picture.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("picture")
    @Expose
    private Picture picture;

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

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

}
