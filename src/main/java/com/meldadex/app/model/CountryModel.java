/*
 * Gson target for one entry of CountryResponse's "data" list, pairing a country id with its
 * display name. Either stays null when its key is missing.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A numeric "country_id" is read as its text, e.g. 99 as "99".
 */
public class CountryModel {

    @SerializedName("country_id")
    String countryId;

    @SerializedName("country_name")
    String countryName;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
