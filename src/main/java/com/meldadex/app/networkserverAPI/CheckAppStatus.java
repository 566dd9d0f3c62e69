/*
 * Asks the checkAppStatus endpoint for the app's status, using a GET that carries only headers.
 * The parsed CheckAppStatusModel is passed to the NetworkCallInterface with the response code
 * chosen at construction. When offline, only a toast is shown. The request runs asynchronously, so
 * results arrive after getAppStatusFromServer returns.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.model.CheckAppStatusModel;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAppStatus {
    public static final String TAG = GetAppType.class.getName();
    private int mResponseCode;
    private Activity mActivity;
    private NetworkCallInterface mCallInterface;


    public CheckAppStatus() {
    }

    /**
     * Casting to Activity means the context must be an Activity instance.
     */
    public CheckAppStatus(Context context, NetworkCallInterface NetworkCallInterface, int responseCode) {

        this.mActivity = (Activity) context;
        this.mCallInterface = NetworkCallInterface;
        this.mResponseCode = responseCode;

    }

    /**
     * Accepts a HashMap, though the Retrofit method takes any Map; each entry becomes a request
     * header.
     */
    public void getAppStatusFromServer(HashMap<String, String> headers) {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {

                ApiInterface apiService =
                        RestHttpApiClient.getClient().create(ApiInterface.class);

                Call<CheckAppStatusModel> call = apiService.checkAppStatus(headers);

                call.enqueue(new Callback<CheckAppStatusModel>() {
                    @Override
                    public void onResponse(Call<CheckAppStatusModel> call, Response<CheckAppStatusModel> response) {
                        // body() is null for a non-2xx status, so those replies end with a toast
                        // and no listener call.
                        if (response != null && response.body() != null) {
                            CheckAppStatusModel checkAppStatusModel = response.body();
                            mCallInterface.onResponse(checkAppStatusModel, mResponseCode);

                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckAppStatusModel> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        // The listener gets the stack trace and the response code, never the
                        // Throwable itself.
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // Covers exceptions raised while creating the service or queuing the call.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }
}
