/*
 * Retrofit interface of the widget endpoints; every method returns an RxJava 1 Observable of the
 * untyped Result, and Retrofit issues the request when that Observable is subscribed. Paths are
 * relative and are joined to the base URL of the Retrofit instance that creates the service.
 */
package com.syvirio.widget.common.net.server;

import com.syvirio.widget.common.net.Result;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 组件接口，返回未定型的 Result，由调用方按需解析 result
 */
public interface ApiService {
    /**
     * 游客登录，result 为用户信息（含 token）
     */
    @FormUrlEncoded
    @POST("index/user/user/visitorlogin")
    Observable<Result> visitorLogin(@Field("is_visitor") String isVisitor);

    /**
     * 组件列表，与 biz 的 getWidgetList 同一接口（limit, page, cateid, is_hots, is_new, widget_size, widget_name）
     */
    @GET("index/widget/index/getlist")
    Observable<Result> getList(@QueryMap Map<String, String> params);

    /**
     * Weather for the given location, sent as one query parameter.
     */
    @GET("index/widget/weather/getweather")
    Observable<Result> getWeatherIndex(@Query("location") String location);

    /**
     * 星座运势，sign 为星座拼音
     */
    @GET("index/widget/constellation/getfortune")
    Observable<Result> getStarIndex(@Query("sign") String sign);

    /**
     * Each entry of params becomes a query parameter, so paging and filters come from the caller's
     * map.
     */
    @GET("index/widget/healthcode/getlist")
    Observable<Result> getHealthCodeList(@QueryMap Map<String, String> params);

    @GET("index/widget/gallery/getlist")
    Observable<Result> getGalleryList(@QueryMap Map<String, String> params);

    /**
     * City search, with keyword sent as the only query parameter.
     */
    @GET("index/widget/weather/searchcity")
    Observable<Result> getLocationSearch(@Query("keyword") String keyword);

    /**
     * 每日一言分类
     */
    @GET("index/widget/words/getcategory")
    Observable<Result> getCategoryList();

    @GET("index/widget/words/getlist")
    Observable<Result> getWordList(@QueryMap Map<String, String> params);
}
