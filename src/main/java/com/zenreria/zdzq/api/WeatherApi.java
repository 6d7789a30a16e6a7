/*
 * Declares a Retrofit GET to /wtr-v3/weather/all with eight string query parameters and returns a
 * Call that the caller must execute or enqueue; the leading slash resolves the path from the base
 * URL's host root.
 */
package com.zenreria.zdzq.api;

import com.zenreria.zdzq.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("locationKey") String locationKey,
            @Query("days") String days,
            @Query("appKey") String appKey,
            @Query("sign") String sign,
            @Query("isGlobal") String isGlobal,
            @Query("locale") String locale
    );
}
