/*
 * Runs the Retrofit interface against a local MockWebServer. One queued empty JSON object answers
 * the call, and Gson reads it as an XmWeatherModel. The recorded request must show the path and
 * each of the eight arguments under its query name.
 */
package com.zenreria.zdzq.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenreria.zdzq.entity.XmWeatherModel;

import org.junit.Test;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** getWeather sends its GET with the eight query parameters and reads the body as XmWeatherModel. */
public class WeatherApiTest {

    @Test
    public void getWeatherQueriesTheServer() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            // Queued before the call; an empty object is enough because XmWeatherModel has no
            // fields to fill.
            server.enqueue(new MockResponse().setBody("{}"));
            // Port 0 lets the system choose a free loopback port.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // server.url gives the mock's address with that chosen port as the base URL.
            WeatherApi api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(WeatherApi.class);
            // execute runs synchronously, so the request is recorded before takeRequest reads it.
            Response<XmWeatherModel> response = api.getWeather("39.9", "116.4", "weathercn:101010100", "15",
                    "key", "sign", "false", "zh_cn").execute();
            // A non-null body shows the Gson converter accepted the response.
            assertNotNull(response.body());
            HttpUrl sent = server.takeRequest().getRequestUrl();
            assertEquals("/wtr-v3/weather/all", sent.encodedPath());
            assertEquals("39.9", sent.queryParameter("latitude"));
            assertEquals("116.4", sent.queryParameter("longitude"));
            assertEquals("weathercn:101010100", sent.queryParameter("locationKey"));
            assertEquals("15", sent.queryParameter("days"));
            assertEquals("key", sent.queryParameter("appKey"));
            assertEquals("sign", sent.queryParameter("sign"));
            assertEquals("false", sent.queryParameter("isGlobal"));
            assertEquals("zh_cn", sent.queryParameter("locale"));
        }
    }
}
