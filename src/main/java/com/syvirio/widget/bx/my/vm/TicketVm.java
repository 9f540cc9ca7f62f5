/*
 * Requests the ticket list with the caller's query parameters through the API service and reports
 * the response through a MutableLiveData.
 */
package com.syvirio.widget.bx.my.vm;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.syvirio.widget.biz.api.ApiService;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.bean.TicketBean;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;

import java.util.HashMap;

public class TicketVm extends BaseVm {

    public void fetchTicket(final Activity context, HashMap<String, String> map, @Nullable final MutableLiveData<ResultInfo<TicketBean>> liveData) {
        // A result with code 200 is posted only while the Activity is not finishing, and a null or
        // non-200 result posts null. A failed request posts nothing, because onFailure is empty.
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class)
                .getTicketList(map), new RxSubscriber<ResultInfo<TicketBean>>(context) {

            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onNext(ResultInfo<TicketBean> result) {
                super.onNext(result);
                if (result != null && result.getCode() == 200) {
                    if (context != null && !context.isFinishing()) {
                        TicketBean ticketBean = result.getResult();
                        liveData.postValue(result);
                    }
                } else {
                    liveData.postValue(null);
                }
            }
        });
    }
}
