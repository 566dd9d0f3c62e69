package com.meldadex.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reads "success" itself, as a Boolean, so it does not extend ServerResponse (Gson refuses two
 * fields for one key). Both getters return null when their key is absent.
 */
public class PromoCodeModel {

    @SerializedName("success")
    Boolean success;

    @SerializedName("discounted_price")
    Double discountedPrice;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }
}
