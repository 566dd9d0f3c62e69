/*
 * Gson target for one app category, holding an "id" and a "name". Each stays null when its key is
 * absent, and a numeric id is read as text.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

public class AppCategoryModel {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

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
}
