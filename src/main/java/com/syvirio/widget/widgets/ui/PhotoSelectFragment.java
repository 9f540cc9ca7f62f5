/*
 * Shows one category of online gallery images as a paged grid and hands the chosen image to a
 * listener. newInstance packs the widget sign, category id and layout type into arguments; the
 * first onCreateView reads them, requests page 1 and builds a grid whose columns and item layout
 * depend on the type. Each load-more pull raises page and appends the next batch, while an error
 * rolls page back. A click passes the item's image string to the listener.
 */
package com.syvirio.widget.widgets.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syvirio.widget.common.base.BaseFragment;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.GalleryAdapter;
import com.syvirio.widget.widgets.bean.GalleryBean;
import com.syvirio.widget.widgets.databinding.FragmentPhotoRecommendBinding;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线图片列表
 */
public class PhotoSelectFragment extends BaseFragment {

    private GalleryAdapter adapter;
    /**
     * Page number sent as the page parameter, starting at 1; page 1 replaces the adapter's list
     * and any later page appends to it.
     */
    private int page = 1;
    /**
     * Sent as limit. The 20 applies only when the fragment has no arguments; readArguments
     * otherwise sets 9 or 10.
     */
    private int pageSize = 20;
    private FragmentPhotoRecommendBinding binding;
    private String widgetSign;
    private String categoryId;
    /**
     * 页面展示样式类型
     */
    private int viewType;

    /**
     * May stay null, in which case item clicks do nothing.
     */
    private StringResultListener listener;


    private void loadData() {
        Map<String, String> params = new HashMap<>(5);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("limit", "" + pageSize);
        stringStringHashMap.put("page", "" + page);
        stringStringHashMap.put("widget_sn", widgetSign);
        stringStringHashMap.put("gallery_category_id", categoryId);
        // viewType doubles as gallery_size, so the same number drives both the grid layout and
        // this request filter.
        stringStringHashMap.put("gallery_size", viewType + "");


        ApiService apiService = ApiServiceProvider.getInstance().createService(ApiService.class);
        RxThreadHelper.getInstance().subscribe(apiService.getGalleryList(stringStringHashMap),
                new RxSubscriber<Result>(getActivity()) {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        // Runs for every response, including non-200 codes, so the load-more
                        // footer always stops spinning.
                        binding.smartView.finishLoadMore();
                        if (result.getCode() == 200) {
                            GalleryBean galleryBean = result.getResult(GalleryBean.class);
                            if (galleryBean != null && galleryBean.getData() != null) {
                                if (page == 1) {
                                    adapter.setList(galleryBean.getData());
                                } else {
                                    adapter.addData(galleryBean.getData());
                                }
                                // An empty batch switches load more off, ending paging for this
                                // view.
                                if (galleryBean.getData().isEmpty()) {
                                    binding.smartView.setEnableLoadMore(false);
                                }
                            }

                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity().getApplicationContext(), result.getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.smartView.finishLoadMore();
                        // Undoes the increment from onLoadMore, so the next pull asks for the same
                        // page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFailure(String e, int code) {
                    }
                });
    }

    private void readArguments() {
        if (getArguments() != null) {
            viewType = getArguments().getInt("type", 0);
            widgetSign = getArguments().getString("widgetSign");
            categoryId = getArguments().getString("categoryId");
            // Type 1 gets 9 items per page, filling three rows of the three-column grid; every
            // other type gets 10.
            if (viewType == 1) {
                pageSize = 9;
            } else {
                pageSize = 10;
            }
            // Runs only when arguments exist, so a fragment built without newInstance never loads.
            loadData();
        }
    }

    private void initView() {
        // Type 2 uses the middle-image item in two columns; every other type, including the
        // default 0, uses small images in three columns.
        if (viewType == 2) {
            adapter = new GalleryAdapter(R.layout.item_middle_image, new ArrayList<>());
            binding.rvLayout.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            adapter = new GalleryAdapter(R.layout.item_small_image, new ArrayList<>());
            binding.rvLayout.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        binding.rvLayout.setAdapter(adapter);
        binding.smartView.setEnableLoadMore(true);//启用加载更多
        binding.smartView.setEnableRefresh(false);
        binding.smartView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request; onError lowers it again if that request
                // fails.
                page++;
                loadData();
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);


    }

    /**
     * Reads the list from the field adapter rather than the callback parameter; position indexes
     * that list as currently shown.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<GalleryBean.Gallery> data = this.adapter.getData();
        if (listener != null) {
            listener.onResult(data.get(position).image);
        }

    }

    /**
     * The keys must match those read in readArguments.
     */
    public static PhotoSelectFragment newInstance(String title, int type, String widgetSign, String categoryId) {
        PhotoSelectFragment fragment = new PhotoSelectFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        args.putString("widgetSign", widgetSign);
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageSelectListener(StringResultListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view re-creation, so arguments are read, page 1 requested and the
        // grid built only once per fragment instance.
        if (binding == null) {
            binding = FragmentPhotoRecommendBinding.inflate(inflater, container, false);
            readArguments();
            initView();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
