/*
 * Adds the token saved in SharedPrefs.create2() as a token header to every request, reading it
 * afresh each time so a new token applies at once.
 */
package com.syvirio.widget.common.net.Interceptor;

import com.syvirio.widget.common.utils.SharedPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 描述  : 公共参数拦截器，每个请求带上游客登录后保存的 token
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SharedPrefs.create2().getString("token");
        return chain.proceed(chain.request().newBuilder().header("token", token).build());
    }
}
