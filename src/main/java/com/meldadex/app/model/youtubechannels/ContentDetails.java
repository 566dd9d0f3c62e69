/*
 * Gson model wrapping the object under the JSON key "relatedPlaylists"; Gson fills the field by
 * reflection, and it stays null if the key is missing.
 */
package com.meldadex.app.model.youtubechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    @SerializedName("relatedPlaylists")
    @Expose
    private RelatedPlaylists relatedPlaylists;

    public RelatedPlaylists getRelatedPlaylists() {
        return relatedPlaylists;
    }

    public void setRelatedPlaylists(RelatedPlaylists relatedPlaylists) {
        this.relatedPlaylists = relatedPlaylists;
    }

}
