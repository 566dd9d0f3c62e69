/*
 * Fetches the list of app types from the server in the background and hands it to a
 * NetworkCallInterface listener, tagged with the caller's response code. Build the object with the
 * four-argument constructor before calling getAppTypeFromServer, because that constructor supplies
 * the Activity used for connection checks and toasts and the listener the callbacks report to. A
 * body that is present goes to onResponse as getAppTypeModelList(). A transport failure goes to
 * onFailure as a stack-trace array. An empty body or a missing connection only shows a toast, and
 * the listener hears nothing.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.model.AppTypeResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAppType {

    public static final String TAG = GetAppType.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    private ChatAdapter mChatAdapter;
    /**
     * Passed back unchanged in every listener call, so one listener can tell this request apart
     * from others it started.
     */
    private int mResponseCode;

    public GetAppType() {

    }


    public GetAppType(Context mContext, NetworkCallInterface mCallback, int mCallbackCode, ChatAdapter chatAdapter) {
        // Throws ClassCastException if the context is not an Activity, for example an application
        // context.
        mActivity = (Activity) mContext;
        mCallInterface = mCallback;
        mResponseCode = mCallbackCode;
        mChatAdapter = chatAdapter;
    }

    public void getAppTypeFromServer() {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                Call<AppTypeResponse> call = apiService.getAppType();

                call.enqueue(new Callback<AppTypeResponse>() {
                    @Override
                    public void onResponse(Call<AppTypeResponse> call, Response<AppTypeResponse> response) {
                        // Retrofit leaves body() null for non-2xx statuses, so a 404 or 500
                        // reaches this toast branch and not the listener.
                        if (response != null && response.body() != null) {
                            mCallInterface.onResponse(response.body().getAppTypeModelList(), mResponseCode);
                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<AppTypeResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // This catch only covers building and enqueuing the call; exceptions thrown later
                // inside the callbacks are not caught here.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }


}
