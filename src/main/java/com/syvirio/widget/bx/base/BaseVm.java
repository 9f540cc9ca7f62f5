/*
 * Base view model with helpers shared by screens. buildPageParams makes the paging query map for
 * ApiService list calls. fetchVersion subscribes to the version check endpoint through
 * RxThreadHelper and hands the response to an optional LiveData.
 */
package com.syvirio.widget.bx.base;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvirio.widget.biz.api.ApiService;
import com.syvirio.widget.bx.bean.VersionBean;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;

import java.util.HashMap;

import rx.Observable;

public class BaseVm extends ViewModel {

    /**
     * Values are strings because the map is sent as query parameters; (20, 1) gives limit "20" and
     * page "1".
     */
    public HashMap buildPageParams(int limit, int page) {
        HashMap map = new HashMap(3);
        map.put("limit", "" + limit);
        map.put("page", "" + page);
        return map;
    }

    public void fetchVersion(Activity activity, @Nullable MutableLiveData<ResultInfo<VersionBean>> liveData) {
        Observable<ResultInfo<VersionBean>> observable = ApiServiceProvider.getInstance().
                createService(ApiService.class).getVersionCheck();
        RxThreadHelper.getInstance().subscribe(observable, new RxSubscriber<ResultInfo<VersionBean>>(activity) {
            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onNext(ResultInfo<VersionBean> resultInfo) {
                super.onNext(resultInfo);
                // With no LiveData the response still passes through the superclass onNext but is
                // not delivered.
                if (liveData == null) {
                    return;
                }
                if (resultInfo != null) {
                    // A non-200 code posts null so observers see the check failed; a null
                    // resultInfo skips this check and is posted as null below if the activity is
                    // still alive.
                    if (resultInfo.getCode() != 200) {
                        liveData.postValue(null);
                        return;
                    }
                }

                // postValue can be called from any thread; the check drops the result once the
                // activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    liveData.postValue(resultInfo);
                }
            }
        });
    }

}
