/*
 * Sends headers plus form fields to the applyCoupon endpoint and returns the parsed PromoCodeModel
 * through the NetworkCallInterface, with the response code given at construction. Connection state
 * is checked first; when offline, only a toast is shown. A reply with a body goes to onResponse,
 * and transport errors go to onFailure. An error-status reply produces only a toast.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.model.PromoCodeModel;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyPromoCode {
    public static final String TAG = ApplyPromoCode.class.getName();
    private int mResponseCode;
    private Activity mActivity;
    private NetworkCallInterface mCallInterface;


    public ApplyPromoCode() {

    }

    /**
     * The listener and code are kept for the callbacks; the context is cast to Activity for the
     * connection check and the toasts.
     */
    public ApplyPromoCode(Context context, NetworkCallInterface NetworkCallInterface, int responseCode) {

        this.mActivity = (Activity) context;
        this.mCallInterface = NetworkCallInterface;
        this.mResponseCode = responseCode;

    }

    public void applyPromoCode(Map<String, String> headers, Map<String, String> params) {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {

                ApiInterface apiService =
                        RestHttpApiClient.getClient().create(ApiInterface.class);

                Call<PromoCodeModel> call = apiService.applyPromoCode(headers, params);

                call.enqueue(new Callback<PromoCodeModel>() {
                    @Override
                    public void onResponse(Call<PromoCodeModel> call, Response<PromoCodeModel> response) {
                        // Retrofit leaves body() null when the status is not 2xx. Any error reply
                        // therefore reaches the user only as this toast and never reaches the
                        // listener.
                        if (response != null && response.body() != null) {
                            PromoCodeModel promoCodeModel = response.body();
                            mCallInterface.onResponse(promoCodeModel, mResponseCode);

                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<PromoCodeModel> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        // Only the stack trace array is passed on, so the listener cannot read the
                        // exception message.
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }
}
