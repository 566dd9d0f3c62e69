package com.meldadex.app.model.youtubevideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A YouTube Data API list reply (channels or activities). The "items" list stays null when the
 * key is absent.
 */
public class YoutubeVideo {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

}
