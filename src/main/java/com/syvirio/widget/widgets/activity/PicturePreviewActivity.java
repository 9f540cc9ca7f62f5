/*
 * Shows the device's images in a four-column grid. onCreate attaches an empty adapter to the
 * RecyclerView, and onResume subscribes to rxPermissions.n with the read and write storage
 * permission names. When the subscriber receives true, it queries PictureSelector for images
 * sorted newest-modified first and passes the list to the adapter; when it receives false, a toast
 * is shown. Because this runs in onResume, the query repeats each time the screen returns to the
 * foreground.
 */
package com.syvirio.widget.widgets.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.widgets.adapter.WidgetPicturePreviewAdapter;
import com.syvirio.widget.widgets.databinding.ActivityPicturePreviewBinding;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends BaseActivity {
    private WidgetPicturePreviewAdapter adapter;
    private GridLayoutManager layoutManager;
    private ActivityPicturePreviewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPicturePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The span count of 4 sets the number of columns in the grid.
        layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list, so the grid stays blank until the media query completes.
        adapter = new WidgetPicturePreviewAdapter(getApplicationContext(), new ArrayList<LocalMedia>());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Boolean delivered to this Consumer decides between loading the images and showing
        // the failure toast.
        rxPermissions.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // The activity is passed as the context for the selector and the query covers
                    // image media only, ordered by the date_modified column descending.
                    PictureSelector.create(PicturePreviewActivity.this)
                            .dataSource(SelectMimeType.ofImage())
                            .setQuerySortOrder("date_modified DESC")
                            .obtainMediaData(new OnQueryDataSourceListener<LocalMedia>() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void onComplete(List<LocalMedia> result) {
                                    // Logs how many items the query found before they reach the
                                    // adapter.
                                    LogUtils.i(result.size());
                                    // Hands over the full result list from this query, so each
                                    // resume loads a fresh list.
                                    adapter.setMedias(result);
                                }
                            });
                } else {
                    // On refusal the adapter keeps whatever list it already held.
                    Toast.makeText(getApplicationContext(), "没有对应权限，获取相册失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
