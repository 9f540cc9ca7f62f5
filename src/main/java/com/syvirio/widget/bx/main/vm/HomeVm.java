/*
 * Wraps the home-screen network calls: each method builds an ApiService through
 * ApiServiceProvider, runs the request through RxThreadHelper and hands the result to the caller
 * via a MutableLiveData or a SuccessCallback. Every subscriber is an RxSubscriber tied to the
 * passed Activity; it calls super.onNext first and then delivers the ResultInfo. onFailure is
 * overridden empty in each, so whatever the base class routes there reaches no caller. Three
 * methods also override onError to post an empty ResultInfo, so their observers still receive a
 * value when the request fails.
 */
package com.syvirio.widget.bx.main.vm;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.syvirio.widget.biz.api.ApiService;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.bx.bean.CateoryDataBean;
import com.syvirio.widget.bx.bean.HotWordList;
import com.syvirio.widget.bx.bean.PageImageRecommendList;
import com.syvirio.widget.bx.bean.base.PageList;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class HomeVm extends BaseVm
{
    /**
     * Posts the banner list response for the given query map; postValue lets delivery happen from
     * whichever thread the subscriber runs on, and observers see it on the main thread.
     */
    public void getPageList(@NonNull MutableLiveData<ResultInfo<PageList>> pageList, HashMap map, Activity activity)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getBannerList(map),
                new RxSubscriber<ResultInfo<PageList>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<PageList> resultInfo)
                    {
                        super.onNext(resultInfo);
                        pageList.postValue(resultInfo);
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Fetches the category list and logs the whole response as JSON before posting it.
     */
    public void getCategories(@NonNull MutableLiveData<ResultInfo<List<CateoryDataBean>>> categories, HashMap map, Activity activity)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getCategoryList(),
                new RxSubscriber<ResultInfo<List<CateoryDataBean>>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<List<CateoryDataBean>> resultInfo)
                    {
                        super.onNext(resultInfo);
                        Log.e("TAG", "看下当前数据:" + new Gson().toJson(resultInfo));
                        categories.postValue(resultInfo);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e("TAG", "网络链接失败：");
                        // On a network error an empty ResultInfo is posted before the base onError
                        // runs, so observers get a result with no data rather than nothing at all.
                        categories.postValue(new ResultInfo<List<CateoryDataBean>>());
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Calls the same endpoint as getWidgetInfo but delivers through a callback: a non-200 code
     * hands the whole ResultInfo to onResult, otherwise onSuccess receives just the data list.
     */
    public void getWidgetDataList(Activity context, HashMap map, SuccessCallback<List<HomeWidgetInfo.DataDTO>> callback)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getWidgetList(map),
                new RxSubscriber<ResultInfo<HomeWidgetInfo>>(context)
                {
                    @Override
                    public void onNext(ResultInfo<HomeWidgetInfo> resultInfo)
                    {
                        super.onNext(resultInfo);
                        // Example: a code of 500 goes to onResult and returns here; a code of 200
                        // falls through to the success branch.
                        if (resultInfo != null && resultInfo.getCode() != 200)
                        {
                            callback.onResult(resultInfo);
                            return;
                        }

                        // The callback is skipped once the screen is closing, so a late response
                        // does not reach a finishing activity.
                        if (context != null && !context.isFinishing())
                        {
                            HomeWidgetInfo info = resultInfo.getResult();
                            callback.onSuccess(info.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Posts the full widget list response, code included, so the observer has to check the code
     * itself.
     */
    public void getWidgetInfo(@NonNull MutableLiveData<ResultInfo<HomeWidgetInfo>> pageList, HashMap map, Activity activity)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getWidgetList(map),
                new RxSubscriber<ResultInfo<HomeWidgetInfo>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<HomeWidgetInfo> resultInfo)
                    {
                        super.onNext(resultInfo);
                        pageList.postValue(resultInfo);
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Hot search words come from the getHotCities endpoint; on error an empty ResultInfo is posted
     * after the base handling has run.
     */
    public void getKeywords(@Nullable MutableLiveData<ResultInfo<List<String>>> hotSearchWords, Activity activity)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getHotCities(),
                new RxSubscriber<ResultInfo<List<String>>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<List<String>> base)
                    {
                        super.onNext(base);
                        hotSearchWords.postValue(base);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        hotSearchWords.postValue(new ResultInfo<>());
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Requests hot words for the given word and posts the response; with no onError override here,
     * a failed request posts nothing to pageList.
     */
    public void getHotWordList(@NonNull MutableLiveData<ResultInfo<HotWordList>> pageList, Activity activity, String word)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getHotWords(word),
                new RxSubscriber<ResultInfo<HotWordList>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<HotWordList> base)
                    {
                        super.onNext(base);
                        pageList.postValue(base);
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * Loads recommended images through the gallery categories endpoint with the given map; on
     * error an empty ResultInfo is posted after the base onError, as in getKeywords.
     */
    public void getRecommendImages(@NonNull MutableLiveData<ResultInfo<PageImageRecommendList>> pageList, HashMap map, Activity activity)
    {
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getGalleryCategories(map),
                new RxSubscriber<ResultInfo<PageImageRecommendList>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<PageImageRecommendList> base)
                    {
                        super.onNext(base);
                        pageList.postValue(base);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        pageList.postValue(new ResultInfo<>());
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }

    /**
     * 小组件详情
     */
    public void getWidgetDetail(@NonNull MutableLiveData<ResultInfo<HomeWidgetInfo.DataDTO>> pageList, String categoryCode, Activity activity)
    {
        // Fetches one widget's detail by category code and posts it; as in getHotWordList, a
        // failure leaves the LiveData untouched.
        RxThreadHelper.getInstance().subscribe(
                ApiServiceProvider.getInstance().createService(ApiService.class).getWidgetDetail(categoryCode),
                new RxSubscriber<ResultInfo<HomeWidgetInfo.DataDTO>>(activity)
                {
                    @Override
                    public void onNext(ResultInfo<HomeWidgetInfo.DataDTO> base)
                    {
                        super.onNext(base);
                        pageList.postValue(base);
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {

                    }
                });
    }
}
