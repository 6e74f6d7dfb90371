package com.peltalor.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting "peltalor.api.url" (a system
 * property), which points at the API server on this machine unless it is set otherwise.
 */
public class RestClient {

    private static final String BASE_URL = "http://localhost:8080/";
    private static RestClient instance;
    private final ApiInterface apiInterface;

    private RestClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("peltalor.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
