/*
 * Loads videos for a YouTube identifier from the YouTube base URL. It first treats the string as a
 * user name and, if that finds nothing, as a channel ID. getYtVideos is the entry point: an empty
 * item list or a transport failure makes it call getYtVideosFromChannelID with the same string,
 * and that method then reports to the listener itself. Each success path records which lookup
 * worked in the "USER_YT_STATE" preference ("yt_username" or "yt_channel_id") and passes the item
 * list to onResponse with the stored response code. Both methods need the Activity and listener
 * set by the three-argument constructor.
 */
package com.meldadex.app.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.app.model.youtubevideos.Item;
import com.meldadex.app.model.youtubevideos.YoutubeVideo;
import com.meldadex.app.network.ApiInterface;
import com.meldadex.app.network.RestHttpApiClient;
import com.meldadex.app.utils.AppSharedPreference;
import com.meldadex.app.utils.CheckNetworkConnection;
import com.meldadex.app.utils.UtilsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetYoutubeChannelVideos{

    public static final String TAG = GetYoutubeChannelVideos.class.getName();

    private Activity mActivity;
    private NetworkCallInterface mCallInterface;
    private int mResponseCode;

    public GetYoutubeChannelVideos() {

    }

    public GetYoutubeChannelVideos(Context mContext, NetworkCallInterface mCallback, int mCallbackCode) {
        mActivity  = (Activity) mContext;
        mCallInterface = mCallback;
        mResponseCode = mCallbackCode;
    }

    public void getYtVideos(final String channelId){
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                // getChangedBaseUrlClient points Retrofit at RestHttpApiClient.YOUTUBE_API_URL
                // instead of the app server that getClient uses elsewhere.
                ApiInterface apiService = RestHttpApiClient.getChangedBaseUrlClient(RestHttpApiClient.YOUTUBE_API_URL).create(ApiInterface.class);
                System.out.println("YT : " + channelId);
                // The channel-ID request sends the same part list, key and count, so keep the two
                // calls in step when changing either.
                Call<YoutubeVideo> call = apiService.getYtChannelVideos("snippet,contentDetails", channelId, "YOUR_YOUTUBE_API_KEY", "5");
                call.enqueue(new Callback<YoutubeVideo>() {
                    @Override
                    public void onResponse(Call<YoutubeVideo> call, Response<YoutubeVideo> response) {
                        System.out.println("YT Response : " + response);
                        if (response != null && response.body() != null) {
                            try {

                                YoutubeVideo youtubeVideo = response.body();
                                // This printing loop dereferences each item's snippet and
                                // thumbnail, so a null in either throws into the catch below
                                // before the listener is called.
                                for (int i = 0; i < youtubeVideo.getItems().size(); i++) {
                                    Item item = youtubeVideo.getItems().get(i);
                                    System.out.println("YT Video Title : " + item.getSnippet().getTitle());
                                    System.out.println("YT Video Image : " + item.getSnippet().getThumbnails().getDefault().getUrl());
                                }
                                if (youtubeVideo != null) {
                                    // Example: a string that matches no user name returns zero
                                    // items, so control moves to the channel-ID request instead of
                                    // reporting an empty list.
                                    if (youtubeVideo.getItems().size() > 0) {
                                        mCallInterface.onResponse(youtubeVideo.getItems(), mResponseCode);
                                        // The listener runs before this write, so code inside
                                        // onResponse that reads USER_YT_STATE still sees the
                                        // previous value.
                                        AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_username");
                                    }else {
                                        // No videos found by user name, try it as a channel id
                                        getYtVideosFromChannelID(channelId);
                                    }
                                }

                                // These logs also run after a fallback request has only been
                                // enqueued, so they show the empty user-name result.
                                UtilsHelper.printLog(mActivity, "YT API : " + response.body().getItems().size());
                                UtilsHelper.printLog(mActivity, "YT API : " + response.raw());
                            }catch (Exception e){
                                e.printStackTrace();
                                UtilsHelper.printLog(mActivity, "YT API error");
                            }
                        } else {
                            // A non-2xx reply to the user-name lookup stops here with a toast.
                            // Only a transport failure triggers the channel-ID retry.
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeVideo> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        // A failure of the user-name request is not reported. The string is
                        // retried as a channel ID, and that request's onFailure reports to the
                        // listener.
                        getYtVideosFromChannelID(channelId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }

    /**
     * Treats the string as a channel ID, either called directly or as the fallback from
     * getYtVideos. Unlike that path, it reports even an empty item list and has no further
     * fallback.
     */
    public void getYtVideosFromChannelID(final String channelId){
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                ApiInterface apiService = RestHttpApiClient.getChangedBaseUrlClient(RestHttpApiClient.YOUTUBE_API_URL).create(ApiInterface.class);
                System.out.println("YT : "+channelId);
                Call<YoutubeVideo> call = apiService.getYtChannelVideosFromChannelId("snippet,contentDetails", channelId, "YOUR_YOUTUBE_API_KEY", "5");
                call.enqueue(new Callback<YoutubeVideo>() {
                    @Override
                    public void onResponse(Call<YoutubeVideo> call, Response<YoutubeVideo> response) {
                        System.out.println("YT Response : "+response);
                        if (response != null && response.body() != null) {
                            try {
                                YoutubeVideo youtubeVideo = response.body();
                                for (int i = 0; i < youtubeVideo.getItems().size(); i++) {
                                    Item item = youtubeVideo.getItems().get(i);
                                    System.out.println("YT Video Title : "+item.getSnippet().getTitle());
                                    System.out.println("YT Video Image : "+item.getSnippet().getThumbnails().getDefault().getUrl());
                                }
                                if (youtubeVideo != null) {
                                    // Here the state is written before the listener runs, the
                                    // opposite order from the user-name branch.
                                    AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_channel_id");
                                    mCallInterface.onResponse(youtubeVideo.getItems(), mResponseCode);
                                }

                                UtilsHelper.printLog(mActivity, "YT API : " + response.body().getItems().size());
                                UtilsHelper.printLog(mActivity, "YT API : " + response.raw());
                            }catch (Exception e){
                                e.printStackTrace();
                                UtilsHelper.printLog(mActivity, "YT API error");
                            }
                        } else {
                            // As in the first lookup, a null body from a non-2xx status gets only
                            // a toast, so the listener gets no callback.
                            UtilsHelper.showToastMessage(mActivity, "Sorry, Something went wrong!!!");
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeVideo> call, Throwable t) {
                        Log.e(TAG, t.toString());
                        // The end of the chain: the failure reaches the listener as the
                        // throwable's stack-trace array.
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
