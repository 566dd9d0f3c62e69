/*
 * Reads the reply's data object into one ColorModel next to the success flag. A missing data key
 * leaves colorModel null.
 */
package com.meldadex.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorModelResponse extends ServerResponse {
    @Expose
    @SerializedName("data")
    private ColorModel colorModel;

    public ColorModel getColorModel() {
        return colorModel;
    }

    public void setColorModel(ColorModel colorModel) {
        this.colorModel = colorModel;
    }
}
