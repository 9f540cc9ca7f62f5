/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of ResultInfo
 * so callers can subscribe and branch on its code. Paths are relative and resolve against the base
 * URL of the Retrofit instance that creates the service, such as the one from ApiServiceProvider
 * in BaseVm. Paged list calls take their parameters as a query map, like the one
 * BaseVm.buildPageParams builds.
 */
package com.syvirio.widget.biz.api;

import com.syvirio.widget.bx.bean.CateoryDataBean;
import com.syvirio.widget.bx.bean.HotWordList;
import com.syvirio.widget.bx.bean.PageImageRecommendList;
import com.syvirio.widget.bx.bean.TicketBean;
import com.syvirio.widget.bx.bean.UserPhotoBean;
import com.syvirio.widget.bx.bean.VersionBean;
import com.syvirio.widget.bx.bean.base.PageList;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    /**
     * 获取分类列表
     */
    @GET("index/widget/index/getlistbycategory")
    Observable<ResultInfo<List<CateoryDataBean>>> getCategoryList();

    /**
     * Each map entry becomes a query parameter; a map from buildPageParams(20, 1) adds limit=20
     * and page=1 to the URL.
     */
    @GET("index/widget/index/getlist")
    Observable<ResultInfo<HomeWidgetInfo>> getWidgetList(@QueryMap HashMap<String,String> params);
    /**
     * 获取优惠券列表
     */
    @GET("index/widget/coupon/getlist")
    Observable<ResultInfo<TicketBean>> getTicketList(@QueryMap HashMap<String,String> params);

    /**
     * 获取热词列表
     */
    @GET("index/hotsword/index/getlist")
    Observable<ResultInfo<HotWordList>> getHotWords(@Query("hotsword_cate") String categoryId);

    @GET("index/widget/weather/gethotcity")
    Observable<ResultInfo<List<String>>> getHotCities();

    /**
     * Form-encoded POST: each element of path is sent as its own images[] field, so an empty list
     * sends only desc and contact.
     */
    @FormUrlEncoded
    @POST("index/user/feedback/savedata")
    Observable<ResultInfo<String>> submitFeedback(@Field("desc") String desc, @Field("contact") String contact, @Field("images[]") List<String> path);

    /**
     * Multipart upload: the file part carries its own headers and body, while path goes in the URL
     * query string rather than in the multipart body.
     */
    @Multipart
    @POST("index/index/uploadimage")
    Observable<ResultInfo<UserPhotoBean>> uploadImage(@Part MultipartBody.Part file, @Query("path") String path);

    @GET("index/widget/gallery/getgallerycategory")
    Observable<ResultInfo<PageImageRecommendList>> getGalleryCategories(@QueryMap HashMap<String, String> map);

    @GET("index/banner/getlist")
    Observable<ResultInfo<PageList>> getBannerList(@QueryMap HashMap<String, String> map);

    @GET("index/index/getinitcheckconfig")
    Observable<ResultInfo<VersionBean>> getVersionCheck();

    /**
     * Returns one widget record, selected by the widget_sn query parameter, typed as the nested
     * DataDTO rather than the list wrapper.
     */
    @GET("index/widget/index/getdetail")
    Observable<ResultInfo<HomeWidgetInfo.DataDTO>> getWidgetDetail(@Query("widget_sn") String packageId);

}
