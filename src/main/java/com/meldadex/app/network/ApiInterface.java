/*
 * Declares the HTTP endpoints as a Retrofit service. The request classes call
 * RestHttpApiClient.getClient().create(ApiInterface.class) to get an implementation, then enqueue
 * the returned Call objects. Paths are relative, so each one resolves against the base URL of that
 * client. In form POSTs the @FieldMap entries go into a url-encoded body, while @HeaderMap entries
 * become request headers. The converter turns the response body into the declared model type.
 */
package com.meldadex.app.network;

import com.meldadex.app.model.AddDataModel;
import com.meldadex.app.model.AddPostModel;
import com.meldadex.app.model.AppCategoryResponse;
import com.meldadex.app.model.AppTypeResponse;
import com.meldadex.app.model.CapturePaymentModel;
import com.meldadex.app.model.CheckAppStatusModel;
import com.meldadex.app.model.ColorModelResponse;
import com.meldadex.app.model.CountryResponse;
import com.meldadex.app.model.CreateAppModel;
import com.meldadex.app.model.LoginResponse;
import com.meldadex.app.model.PromoCodeModel;
import com.meldadex.app.model.ServerResponse;
import com.meldadex.app.model.WebsiteModel;
import com.meldadex.app.model.youtubevideos.YoutubeVideo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("appCategories")
    Call<AppCategoryResponse> getAppCategories();


    /**
     * Uses the same path as getAppCategories; only the model type that Gson fills from the reply
     * differs.
     */
    @GET("appCategories")
    Call<AppTypeResponse> getAppType();


    @GET("getCountries")
    Call<CountryResponse> getCountries();

    @GET("colorSet")
    Call<ColorModelResponse> getColors();


    /**
     * Despite the parameter name, these entries are sent as form fields in the body, not as
     * headers.
     */
    @FormUrlEncoded
    @POST("addCountryToUser")
    Call<ServerResponse> addCountryToUser(@FieldMap Map<String, String> headers);


    @FormUrlEncoded
    @POST("loginUser-v2")
    Call<LoginResponse> userLogin(@FieldMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("website")
    Call<WebsiteModel> createWebsite(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Posts to the same path as createWebsite with the same argument shape.
     */
    @FormUrlEncoded
    @POST("website")
    Call<WebsiteModel> getYtVideos(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("createApp")
    Call<CreateAppModel> createApp(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("addPost")
    Call<AddPostModel> addPost(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Query parameters are appended in declared order. Retrofit drops a parameter whose value is
     * null, so a null forUsername sends the request without it.
     */
    @GET("channels")
    Call<YoutubeVideo> getYtChannelVideos(@Query("part") String part, @Query("forUsername") String forUsername, @Query("key") String key, @Query("maxResults") String maxResults);


    @FormUrlEncoded
    @POST("appData")
    Call<AddDataModel> addData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("applyCoupon")
    Call<PromoCodeModel> applyPromoCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Has the same query shape as getYtChannelVideos, but is keyed by channelId and aimed at the
     * activities path.
     */
    @GET("activities")
    Call<YoutubeVideo> getYtChannelVideosFromChannelId(@Query("part") String part, @Query("channelId") String channelId, @Query("key") String key
            , @Query("maxResults") String maxResults);

    @FormUrlEncoded
    @POST("setAppData")
    Call<ServerResponse> setAppData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @GET("checkAppStatus")
    Call<CheckAppStatusModel> checkAppStatus(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("capturePayment")
    Call<CapturePaymentModel> capturePayment(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("capturePaymentTest")
    Call<CapturePaymentModel> capturePaymentTest(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    @POST("captureFreePayment")
    Call<CapturePaymentModel> captureFreePayment(@HeaderMap Map<String, String> headers);

    /**
     * Like addCountryToUser and userLogin, this is sent without a header map, so only the form
     * fields travel.
     */
    @FormUrlEncoded
    @POST("verifyOtp")
    Call<ServerResponse> verifyOTP(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("resendOtp")
    Call<ServerResponse> resendOTP(@FieldMap Map<String, String> params);

}
