/*
 * Process-wide singleton that lazily builds the single ApiInterface and hands it out. An
 * interceptor adds the stored auth token as the Authorization header on every request. Gson turns
 * the JSON replies into objects, and callbacks are posted to the main thread.
 */
package com.cyveZa.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyveZa.R;
import com.cyveZa.generalHelper.SP;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    private static final RetrofitBuilder instance = new RetrofitBuilder();
    private ApiInterface apiInterface;
    private Context mContext;

    public static RetrofitBuilder getInstance() {
        return instance;
    }

    /**
     * Synchronized, so two threads can't both build a client at the same time.
     */
    public synchronized ApiInterface getRetrofit(Context context) {
        // The application context outlives any activity, so the singleton never holds a caller's
        // screen.
        mContext = context.getApplicationContext();
        // Built only once, so the base URL is read a single time; the token, though, is read again
        // for each request, so a newly stored token applies without a rebuild.
        if (apiInterface == null)
            apiInterface = new Retrofit.Builder()
                    .baseUrl(mContext.getString(R.string.base_url))
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Authorization", SP.getPreferences(mContext, "AUTH_TOKEN")).build())).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build().create(ApiInterface.class);
        return apiInterface;
    }
}
