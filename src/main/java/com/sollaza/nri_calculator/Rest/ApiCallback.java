/*
 * Subclasses write only onSuccess; every other outcome ends in a long toast on the given context.
 */
package com.sollaza.nri_calculator.Rest;

import android.content.Context;
import android.widget.Toast;

import com.sollaza.nri_calculator.Model.NRI_Responce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands an answer with status "1" to onSuccess; any other answer or a failed call shows a toast.
 */
public abstract class ApiCallback implements Callback<NRI_Responce> {

    private final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(NRI_Responce body);

    @Override
    public void onResponse(Call<NRI_Responce> call, Response<NRI_Responce> response) {
        NRI_Responce body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP reply, so that case shows the HTTP
        // reason phrase; a parsed answer whose status is anything but the exact string "1" shows
        // the server's message.
        if (body != null && "1".equals(body.getStatus())) {
            onSuccess(body);
        } else {
            toast(body == null ? response.message() : body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<NRI_Responce> call, Throwable t) {
        toast(t.getMessage());
    }

    private void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
