/*
 * Turns server responses wrapped in ResultInfo into ResultCallback calls. observeResult creates a
 * LiveData bound to a lifecycle owner, and its observer forwards each posted value to
 * dispatchResult. dispatchResult picks success or error from the code and calls onFinish once per
 * dispatch in every case.
 */
package com.syvirio.widget.biz.api;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.syvirio.widget.bx.base.ResultCallback;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.net.ResultInfo;

public final class ApiHelper {
    public static <T> MutableLiveData<ResultInfo<T>> observeResult(@NonNull LifecycleOwner owner, @NonNull ResultCallback<T> callback) {
        MutableLiveData<ResultInfo<T>> liveData = new MutableLiveData<>();
        // The observer is tied to the owner's lifecycle, so posted values reach the callback only
        // while the owner is active.
        liveData.observe(owner, info -> dispatchResult(callback, info));
        return liveData;
    }

    public static void dispatchResult(ResultCallback callback, ResultInfo info) {
        // A null result skips both onSuccess and onError and only reports an unsuccessful finish.
        if (info == null) {
            callback.onFinish(false);
            return;
        }
        // Code 200 is the only success value; any other code goes to onError and, when the message
        // is non-empty, is also shown as a short toast.
        if (info.getCode() == 200) {
            callback.onSuccess(info.getResult());
        } else {
            callback.onError(info.getCode(), info.getMsg());
            if (!TextUtils.isEmpty(info.getMsg())) {
                Toast.makeText(App.appContext, "" + info.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        callback.onFinish(info.getCode() == 200);
    }

}
