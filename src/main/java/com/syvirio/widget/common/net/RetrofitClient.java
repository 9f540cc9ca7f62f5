/*
 * Singleton that turns Retrofit service interfaces into implementations. Each createService call
 * builds a new OkHttpClient and Retrofit instance, so services do not share a connection pool. All
 * of them use the same base URL, JSON converter and RxJava 1 call adapter, so service methods can
 * return Observables.
 */
package com.syvirio.widget.common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.syvirio.widget.common.net.Interceptor.SignInterceptor;
import com.syvirio.widget.common.net.cover.JsonConverterFactory;

/**
 * 描述  : 实例化Retrofit客户类，相当于单例模式
 */
public class RetrofitClient {

    private static class Holder {
        private static final  RetrofitClient instance = new RetrofitClient();
    }

    // 获取单例
    public  static  RetrofitClient getInstance() {
        return Holder.instance;
    }

    /**
     * Every service uses this same base URL; the parameter is not used. The system property
     * "server.url" points it at another server (with the trailing "/").
     */
    private <S> String getBaseUrl(Class<S> serviceClazz) {
        return  System.getProperty("server.url", "https://api.service.example/");
    }
    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Keeps up to 32 idle connections, each for 5 minutes; connect, write and read each give
        // up after 15 seconds.
        client.connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 添加公共参数拦截器
        client.addInterceptor(new SignInterceptor());
        //  Log信息拦截器
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added after SignInterceptor, so it sees the request with the common parameters applied;
        // at level NONE it logs nothing.
        client.addInterceptor(interceptor);
        return client.build();
    }

    // 获取对应的Service
    public <S> S createService(Class<S> serviceClazz) {

        Retrofit retrofit = new Retrofit.Builder()
                .client(createOkHttpClient())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(getBaseUrl(serviceClazz))
                .build();
        // Retrofit throws here if serviceClazz is not an interface.
        return retrofit.create(serviceClazz);
    }

    private RetrofitClient() {
    }
}
