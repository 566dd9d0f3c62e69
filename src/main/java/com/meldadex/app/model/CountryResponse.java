/*
 * Reads the country list from the reply's "data" key, next to the inherited success flag; null
 * when the key is absent.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse extends ServerResponse {

    @SerializedName("data")
    List<CountryModel> countryList;

    public List<CountryModel> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryModel> countryList) {
        this.countryList = countryList;
    }
}
