/*
 * Builds one OkHttp client and one Retrofit ApiService on first use and hands the same instance to
 * every caller. An interceptor rewrites each outgoing request to add the saved token header, and
 * Gson converts bodies both ways.
 */
package com.selrolin.xzmall.net;

import com.selrolin.xzmall.util.config.MyApp;
import com.selrolin.xzmall.util.data.MySp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client on URLManager.BASE_URL. Every request carries the saved login token in
 * the header "token".
 */
public class RMer {
    /**
     * Created lazily under the class lock in getInstance, so two threads cannot build two clients.
     */
    private static RMer instance;
    private final ApiService apiService;

    private RMer() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on every request rather than once, so a token saved after the
                // client was built is still sent.
                String token = MySp.getToken(MyApp.getInstance());
                if (token != null) {
                    // header() replaces any token header the request already had instead of adding
                    // a second one.
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }
        }).build();
        // Retrofit rejects a base URL whose path does not end in a slash, so BASE_URL must keep
        // its trailing one.
        apiService = new Retrofit.Builder()
                .baseUrl(URLManager.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** The flag is the callers' and changes nothing here: there is one client. */
    public static synchronized RMer getInstance(boolean flag) {
        if (instance == null) {
            instance = new RMer();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
