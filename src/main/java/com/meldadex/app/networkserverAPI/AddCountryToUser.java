/*
 * Sends a user's country as form fields to the addCountryToUser endpoint once the device has a
 * connection. The request is enqueued asynchronously, and on failure only a log line is written.
 * With no connection, a toast is shown instead of sending. The Activity passed to the constructor
 * is used for both the connection check and the toast.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.model.ServerResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCountryToUser {

    public static final String TAG = AddCountryToUser.class.getName();
    private int mResponseCode;
    private Activity mActivity;
    private NetworkCallInterface mCallInterface;


    /**
     * Leaves every field unset, so addCountryToUser then runs its checks with a null Activity.
     */
    public AddCountryToUser() {

    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public AddCountryToUser(Context context, NetworkCallInterface NetworkCallInterface, int responseCode) {

        this.mActivity = (Activity) context;
        this.mCallInterface = NetworkCallInterface;
        this.mResponseCode = responseCode;

    }

    public void addCountryToUser(Map<String, String> params) {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {

                ApiInterface apiService =
                        RestHttpApiClient.getClient().create(ApiInterface.class);

                Call<ServerResponse> call = apiService.addCountryToUser(params);

                call.enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building the service or enqueueing; network
                // errors arrive through onFailure instead.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }
}
