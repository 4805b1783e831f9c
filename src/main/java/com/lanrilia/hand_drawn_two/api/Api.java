package com.lanrilia.hand_drawn_two.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. Every host type uses the one base URL setting, which tests and
 * the start host point at the backend they started (setBaseUrl).
 */
public class Api {
    private static String baseUrl = "http://127.0.0.1:8080/";
    private static ApiService service;

    /**
     * Changes the base URL (ending in "/") and drops the service built for the old one.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        service = null;
    }

    /**
     * The service for the given host type (1 or 3); both are served from the base URL.
     */
    public static synchronized ApiService getDefault(int hostType) {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * The Cache-Control header sent with every call: always ask the server.
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
