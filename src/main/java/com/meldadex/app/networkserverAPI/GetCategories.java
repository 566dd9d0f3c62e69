/*
 * Requests the app category list from the server in the background and passes getAppCategoryList()
 * from the response body to a NetworkCallInterface listener, along with the caller's response
 * code. The four-argument constructor must come first, since getCategoriesFromServer needs its
 * Activity for the connection check and toasts, and its listener for results. A transport failure
 * reaches the listener's onFailure as the throwable's stack-trace array. A missing body or no
 * network ends in a toast only, with no listener call.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.model.AppCategoryResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCategories {

    public static final String TAG = GetCategories.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    private ChatAdapter mChatAdapter;
    /**
     * Echoed back in both onResponse and onFailure, letting a shared listener route the result.
     */
    private int mResponseCode;

    public GetCategories() {

    }


    public GetCategories(Context mContext, NetworkCallInterface mCallback, int mCallbackCode, ChatAdapter chatAdapter) {
        // The context must really be an Activity; any other Context makes this cast throw.
        mActivity = (Activity) mContext;
        mCallInterface = mCallback;
        mResponseCode = mCallbackCode;
        mChatAdapter = chatAdapter;
    }

    public void getCategoriesFromServer(){
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                Call<AppCategoryResponse> call = apiService.getAppCategories();

                call.enqueue(new Callback<AppCategoryResponse>() {
                    @Override
                    public void onResponse(Call<AppCategoryResponse> call, Response<AppCategoryResponse> response) {
                        // For a non-2xx status Retrofit gives a null body, so server errors show
                        // the generic toast instead of calling the listener.
                        if (response != null && response.body() != null) {
                            mCallInterface.onResponse(response.body().getAppCategoryList(), mResponseCode);
                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<AppCategoryResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // Only failures while creating or enqueuing the call land here; the callbacks run
                // later, outside this try.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }


}
