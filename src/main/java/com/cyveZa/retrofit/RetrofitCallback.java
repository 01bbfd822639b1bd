/*
 * Turns Retrofit's two callbacks into success and failure outcomes. A 2xx reply hands its parsed
 * body to onSuccess. A non-2xx reply hands its raw error text to onFail: a 401 whose body is
 * auth_token_mismatch reaches onFail as exactly that text. A network error, or an error body that
 * can't be read, gives the generic retry message.
 */
package com.cyveZa.retrofit;

import android.content.Context;

import com.cyveZa.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {

    private final Context mContext;

    public RetrofitCallback(Context context) {
        mContext = context;
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String str);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            // A 204 or 205 reply reaches onSuccess with a null body.
            if (response.isSuccessful())
                onSuccess(response.body());
            else
                onFail(response.errorBody().string());
        } catch (IOException e) {
            // Sending a read failure through onFailure gives callers the same message as a dropped
            // connection.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(mContext.getString(R.string.str_something_went_wrong_please_try_again));
    }
}
