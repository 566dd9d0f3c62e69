package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.model.CountryResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the country list and passes it to the callback, tagged with the code given at
 * construction so one listener can serve several requests.
 */
public class GetCountries {

    public static final String TAG = GetCountries.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    private ChatAdapter mChatAdapter;
    private int mResponseCode;

    public GetCountries() {

    }


    /**
     * The context is cast to Activity, so any other Context throws ClassCastException. The
     * no-argument constructor leaves every field null.
     */
    public GetCountries(Context mContext, NetworkCallInterface mCallback, int mCallbackCode, ChatAdapter chatAdapter) {
        mActivity = (Activity) mContext;
        mCallInterface = mCallback;
        mResponseCode = mCallbackCode;
        mChatAdapter = chatAdapter;
    }

    public void getCountriesFromServer(){
        // When offline, only a toast is shown; no request is made and the callback is not called.
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                Call<CountryResponse> call = apiService.getCountries();

                call.enqueue(new Callback<CountryResponse>() {
                    @Override
                    public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                        // A null body, as for an error HTTP status, shows a toast and skips the
                        // callback.
                        if (response != null && response.body() != null) {
                            mCallInterface.onResponse(response.body().getCountryList(), mResponseCode);
                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<CountryResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        // The failure callback receives the stack trace array, not the Throwable.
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
