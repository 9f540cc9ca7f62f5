/*
 * Sends user feedback and uploads a single image through the API service, and hands each response
 * back to the caller through a MutableLiveData. Both methods get the service from
 * ApiServiceProvider and pass the request to RxThreadHelper for threading. Each response is
 * handled in an RxSubscriber tied to the calling Activity. A good result is posted only while that
 * Activity is not finishing, and other server codes post null.
 */
package com.syvirio.widget.bx.my.vm;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.syvirio.widget.biz.api.ApiService;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.bean.UserPhotoBean;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackVm extends BaseVm {

    //提交反馈
    public void submitFeedback(final Activity context, String content, String images, List<String> imageList, @Nullable final MutableLiveData<ResultInfo<String>> liveData) {
        // Posts the result when it is null or its code is 200, but only while the Activity is
        // still running. Any other code posts null whatever the Activity's state. onFailure is
        // empty, so a failed request leaves the LiveData without a new value.
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class)
                .submitFeedback(content, images, imageList), new RxSubscriber<ResultInfo<String>>(context) {

            @Override
            public void onFailure(String message, int code) {
            }

            @Override
            public void onNext(ResultInfo<String> result) {
                super.onNext(result);
                if (result == null || result.getCode() == 200) {
                    if (context != null && !context.isFinishing()) {
                        liveData.postValue(result);
                    }
                } else {
                    liveData.postValue(null);
                }
            }
        });
    }

    //上传文件
    public void uploadPhoto(final Activity context, File file, String fileName, @Nullable final MutableLiveData<ResultInfo<UserPhotoBean>> liveData) {
        // A null file returns before any request is made, so the LiveData keeps its previous
        // value.
        if (file == null) {
            return;
        }
        // The MIME type defaults to image/png and is otherwise taken from the text after the last
        // dot of fileName. For example, "avatar.jpeg" gives image/jpeg, while "avatar" with no dot
        // keeps image/png.
        String ext = "image/png";
        String[] split = fileName.split("\\.");
        if (split != null && split.length > 1) {
            ext = "image/" + split[split.length - 1];
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(ext), file);
        // The part is sent under form field "file" with the File's own name, while fileName
        // travels as a separate argument to uploadImage.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class)
                .uploadImage(body, fileName), new RxSubscriber<ResultInfo<UserPhotoBean>>(context) {
            @Override
            public void onFailure(String message, int code) {
                // A network failure (-1) posts null like a failed code, so the caller can tell.
                if (-1 == code) {
                    liveData.postValue(null);
                }
            }

            @Override
            public void onNext(ResultInfo<UserPhotoBean> result) {
                super.onNext(result);
                // Only a non-null result with code 200 is posted, and only while the Activity is
                // alive. Any other result posts null.
                if (result != null && result.getCode() == 200) {
                    if (context != null && !context.isFinishing()) {
                        UserPhotoBean userPhotoBean = result.getResult();
                        liveData.postValue(result);
                    }
                } else {
                    liveData.postValue(null);
                }
            }
        });
    }
}
