/*
 * Builds one Retrofit instance on the first call and keeps it in a static field, so base_url is
 * read only once per process and later contexts are used for nothing else; each call still creates
 * a new ApiInterface proxy.
 */
package com.sollaza.nri_calculator.Rest;

import android.content.Context;

import com.sollaza.nri_calculator.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds ApiInterface on the base URL kept in the string resource base_url.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static ApiInterface getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(ApiInterface.class);
    }
}
