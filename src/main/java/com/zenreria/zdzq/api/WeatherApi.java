package com.zenreria.zdzq.api;

import com.zenreria.zdzq.entity.XmWeatherModel;

import i.b;
import i.q.f_2;
import i.q.t;

/**
 * Each query parameter is sent as a String; the call only runs when the returned object is
 * executed or enqueued.
 */
public interface WeatherApi {
    @f_2("/wtr-v3/weather/all")
    b<XmWeatherModel> getWeather(
            @t("latitude") String latitude,
            @t("longitude") String longitude,
            @t("locationKey") String locationKey,
            @t("days") String days,
            @t("appKey") String appKey,
            @t("sign") String sign,
            @t("isGlobal") String isGlobal,
            @t("locale") String locale
    );
}
