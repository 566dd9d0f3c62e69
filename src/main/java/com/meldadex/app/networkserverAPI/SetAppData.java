/*
 * Sends app data to the server by passing caller-built header and parameter maps to
 * ApiInterface.setAppData. The whole ServerResponse body is then handed to the listener's
 * onResponse, not a list taken from it. Construct with the three-argument form first; the
 * no-argument form leaves the Activity and listener unset. A transport failure goes to onFailure
 * as a stack-trace array. A missing body or no connection only shows a toast.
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

public class SetAppData {
    public static final String TAG = CreateApp.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    /**
     * Returned unchanged with both callbacks so the listener can match the reply to this request.
     */
    private int mResponseCode;

    public SetAppData() {

    }


    public SetAppData(Context mActivity, NetworkCallInterface networkCallInterface, int responseCode) {
        // The given Context is cast, so it must be an Activity or construction throws.
        this.mActivity = (Activity) mActivity;
        this.mCallInterface = networkCallInterface;
        mResponseCode = responseCode;
    }

    /**
     * The maps are sent unchanged, so the caller must supply every header and field the server
     * expects.
     */
    public void setAppDataToServer(Map<String, String> headers, Map<String, String> params){
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                Call<ServerResponse> call = apiService.setAppData(headers,params);
                call.enqueue(new Callback<ServerResponse>() {

                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // Retrofit gives a null body for non-2xx statuses, so a server-side
                        // rejection shows the generic toast and the listener is not called.
                        if (response != null && response.body() != null) {
                            mCallInterface.onResponse(response.body(), mResponseCode);
                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // Covers only setting up and enqueuing the call; errors inside the callbacks
                // happen later and are not caught here.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }


}
