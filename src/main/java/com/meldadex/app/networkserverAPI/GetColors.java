/*
 * Downloads the color theme, turns the returned ColorModel back into JSON with Gson and saves it
 * in shared preferences under "APP_COLOR_THEME". Other code can then read the theme from there.
 * Unlike the list fetchers, success is never reported to a listener; the saved preference is the
 * only result. The one-argument constructor leaves the listener null, which is why onFailure
 * checks for it. An empty body is ignored without a toast, leaving any earlier theme in place.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.adapter.ChatAdapter;
import com.meldadex.app.model.ColorModel;
import com.meldadex.app.model.ColorModelResponse;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetColors {

    public static final String TAG = GetCategories.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    private ChatAdapter mChatAdapter;
    /**
     * Only reported back on failure, and only when the four-argument constructor supplied a
     * listener.
     */
    private int mResponseCode;

    public GetColors() {

    }

    /**
     * For callers that just want the theme saved. Failures are then logged but reported to no one.
     */
    public GetColors(Context context) {
        mActivity = (Activity) context;
    }

    public GetColors(Context mContext, NetworkCallInterface mCallback, int mCallbackCode, ChatAdapter chatAdapter) {
        mActivity  = (Activity) mContext;
        mCallInterface = mCallback;
        mResponseCode = mCallbackCode;
        mChatAdapter = chatAdapter;
    }


    public void getColorsFromServer() {
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getClient().create(ApiInterface.class);
                final Call<ColorModelResponse> call = apiService.getColors();

                call.enqueue(new Callback<ColorModelResponse>() {
                    @Override
                    public void onResponse(Call<ColorModelResponse> call, Response<ColorModelResponse> response) {
                        // A null body, which Retrofit gives for non-2xx statuses, skips this
                        // block, so the previously stored theme stays unchanged.
                        if (response != null && response.body() != null) {
                            // Store the theme as JSON in the preferences
                            try {
                                ColorModel colorModel = response.body().getColorModel();
                                Gson gson = new Gson();
                                // Passing ColorModel.class makes Gson serialize by that declared
                                // type rather than the object's runtime class.
                                String json = gson.toJson(colorModel, ColorModel.class);
                                System.out.println("Color Theme : " + json);
                                AppSharedPreference.setPreferences(mActivity, "APP_COLOR_THEME", json);


                                // Reads the value straight back only to print it, showing what was
                                // actually written.
                                System.out.println("Color Theme Prefs : " + AppSharedPreference.getPreferences(mActivity, "APP_COLOR_THEME"));
                            }catch (Exception e){
                                // Any exception while serializing or saving is printed and
                                // dropped, and the listener is not told.
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ColorModelResponse> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        // Needed because the one-argument constructor leaves mCallInterface null.
                        if (mCallInterface != null) {
                            mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                        }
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
