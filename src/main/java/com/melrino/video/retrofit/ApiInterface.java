/*
 * Declares the single endpoint that Retrofit implements: a GET relative to the client's base URL,
 * with the query built from the map and the JSON body read into VideoListResponse.
 */
package com.melrino.video.retrofit;

import com.melrino.video.uvideos.VideoListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    /**
     * YouTube Data API v3 search; the map's entries become the query string.
     */
    @GET("search")
    Call<VideoListResponse> getVideoList(@QueryMap Map<String, String> options);
}
