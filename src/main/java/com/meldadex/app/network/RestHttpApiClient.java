package com.meldadex.app.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out Retrofit instances with the Gson converter, one per base URL. Both base URLs come from
 * system properties ("meldadex.api.url", "meldadex.youtube.url"), so a run can point them at
 * another server; each must end with "/".
 */
public class RestHttpApiClient {

    private static final String API_URL_PROPERTY = "meldadex.api.url";
    private static final String DEFAULT_API_URL = "https://api.meldadex.example/";

    /**
     * Read once, when this class is first loaded.
     */
    public static final String YOUTUBE_API_URL = System.getProperty("meldadex.youtube.url",
            "https://www.googleapis.com/youtube/v3/");

    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * The app server. Its property is read on every call, so a changed setting takes effect on
     * the next request.
     */
    public static Retrofit getClient() {
        return getChangedBaseUrlClient(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL));
    }

    public static synchronized Retrofit getChangedBaseUrlClient(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
