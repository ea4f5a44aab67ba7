/*
 * Creates one Retrofit on the first call and returns that same one afterwards; it reads the base
 * URL only on that first call and decodes JSON bodies with Gson.
 */
package com.si.liteforfacebook.utils;

import com.si.liteforfacebook.MyApp;
import com.si.liteforfacebook.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the config server; its base URL is the string resource api_base_url.
 */
public class ApiAdClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Retrofit rejects a base URL whose path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApp.getAppContext().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
