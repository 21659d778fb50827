/*
 * Builds a new Retrofit instance on every call, with Gson reading the JSON bodies and with each
 * response delivered on the main thread through a Handler.
 */
package com.melrino.video.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The base URL comes from the system property youtube.api.url, so a local run can point it at
     * a stand-in server. Callbacks are posted to the main looper, where views may be touched.
     */
    public static Retrofit getClient() {
        // Retrofit runs every enqueue callback through this executor, so callbacks arrive on the
        // main thread rather than on OkHttp's thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end in a slash so that relative paths such as search
        // resolve beneath it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
