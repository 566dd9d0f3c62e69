/*
 * Posts a new post's headers and form fields to the addPost endpoint. The parsed AddPostModel is
 * forwarded to the NetworkCallInterface along with the response code fixed at construction, so one
 * listener can serve several requests. enqueue returns at once, and Retrofit's callback arrives
 * later on the Android main thread. With no connection the request is skipped and a toast is
 * shown.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.model.AddPostModel;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPost {

    public static final String TAG = CreateApp.class.getName();
    private int mResponseCode;
    private Activity mActivity;
    private NetworkCallInterface mCallInterface;


    /**
     * Leaves all fields null or zero, so addPostToServer needs the three-argument constructor to
     * have run first.
     */
    public AddPost() {

    }

    /**
     * Casts the context to Activity, throwing ClassCastException for any other Context.
     */
    public AddPost(Context context, NetworkCallInterface NetworkCallInterface, int responseCode) {

        this.mActivity = (Activity) context;
        this.mCallInterface = NetworkCallInterface;
        this.mResponseCode = responseCode;

    }

    public void addPostToServer(Map<String, String> headers, Map<String, String> params) {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {

                ApiInterface apiService =
                        RestHttpApiClient.getClient().create(ApiInterface.class);

                Call<AddPostModel> call = apiService.addPost(headers, params);

                call.enqueue(new Callback<AddPostModel>() {
                    @Override
                    public void onResponse(Call<AddPostModel> call, Response<AddPostModel> response) {
                        // A non-2xx status yields a null body(). Only a toast follows, and the
                        // listener hears nothing.
                        if (response != null && response.body() != null) {
                            AddPostModel addPostModel = response.body();
                            mCallInterface.onResponse(addPostModel, mResponseCode);

                        } else {
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<AddPostModel> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // Exceptions from building the service land here; request errors go to onFailure.
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }
}
