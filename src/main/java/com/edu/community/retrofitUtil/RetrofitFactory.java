package com.edu.community.retrofitUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.edu.community.MyApplication;
import com.edu.community.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The base URL is the string resource base_url
 * (res/values/config.xml); every request carries the header "token" read from the
 * SharedPreferences "COMMUNITY_SHAREDPREFERENCES" of the current MyApplication at the time of the
 * request ("" when absent).
 */
public class RetrofitFactory {

    private static final String SP_NAME = "COMMUNITY_SHAREDPREFERENCES";
    private static final String KEY_TOKEN = "token";

    private static volatile RetrofitFactory instance;

    private final RetrofitService service;

    private RetrofitFactory() {
        Context context = MyApplication.myApplication;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header(KEY_TOKEN, readToken(MyApplication.myApplication))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as on a device (Retrofit does not detect Android
                // under Robolectric).
                .callbackExecutor(mainHandler::post)
                .build();
        service = retrofit.create(RetrofitService.class);
    }

    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    public RetrofitService getService() {
        return service;
    }

    /** The stored token, or "" when there is none. */
    private static String readToken(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String token;
        try {
            token = sp.getString(KEY_TOKEN, "");
        } catch (ClassCastException e) {
            token = "";
        }
        return token == null ? "" : token;
    }
}
