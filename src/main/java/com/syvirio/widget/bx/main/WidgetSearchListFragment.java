/*
 * Shows one size group of widget search results in a grid with pull-to-refresh and load-more. The
 * first page arrives as JSON in the arguments set by newInstance. Later pages are fetched through
 * HomeVm using the stored keyword, a widget_size filter and 20 items per page. The page field is
 * advanced by load-more, reset by refresh and stepped back when a request ends in onResult, and
 * load-more turns off once a page returns fewer than 20 items.
 */
package com.syvirio.widget.bx.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.SearchImageAdapter;
import com.syvirio.widget.bx.base.BaseFragment;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.bx.databinding.FragmentSearchWidgetBinding;
import com.syvirio.widget.bx.main.vm.HomeVm;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WidgetSearchListFragment extends BaseFragment<HomeVm> {

    private FragmentSearchWidgetBinding binding;
    private SearchImageAdapter adapter;
    private List<String> keywords = new ArrayList<>();
    private WidgetSearchActivity activity;
    private int page = 1;
    private String keyword;
    /**
     * 1 for the small tab and 2 for any other title; sent as widget_size and used to pick the grid
     * layout.
     */
    private int widgetSize;
    private List<HomeWidgetInfo.DataDTO> widgets;

    private void onLayoutReady() {
    }

    /**
     * Touches views, so it must run after the binding is inflated and before initRecycler, which
     * needs widgetSize and widgets. The keys match those written by newInstance.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        String type = getArguments().getString("type");
        String widget = getArguments().getString("data");
        keyword = getArguments().getString("content");
        // An empty or missing data string leaves widgets null and shows the empty layout.
        if(!TextUtils.isEmpty(widget)){
            widgets = GsonHelper.getDeserializingGson().fromJson(
                    widget, new TypeToken<ArrayList<HomeWidgetInfo.DataDTO>>() {
                    }.getType());
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
        }else{
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        }
        // Any title other than "小号", including a missing one, gives size 2.
        widgetSize = "小号".equals(type) ? 1 : 2;
        binding.statusText.setText(type);
        binding.statusText.setVisibility(View.GONE);
        onLayoutReady();
    }

    /**
     * 获取搜索结果（widget）
     */
    private void searchWidgets(String content){
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您想要的组件名称或类型");
            return;
        }
        HashMap<String, Object> params = getViewModel().buildPageParams(20, page);
        params.put("widget_name", content);
        params.put("widget_size", widgetSize+"");
        getViewModel().getWidgetDataList(requireActivity(), params, new SuccessCallback<List<HomeWidgetInfo.DataDTO>>() {
            @Override
            public void onSuccess(List<HomeWidgetInfo.DataDTO> data) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if(data!=null){
                    Log.e("TAG", "搜索结果：" + data.size());
                    // Page 1 replaces the grid contents, and later pages append to it.
                    if (page == 1) {
                        adapter.setList(data);
                    } else {
                        adapter.addData(data);
                    }
                    // A short page means no more data. Example: page 2 returning 7 items disables
                    // further load-more until the next refresh.
                    if(data.size()<20){
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }else {
                    // A null list on the first page clears the grid and shows the empty layout.
                    if(page==1){
                        adapter.setList(new ArrayList<>());
                        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    }else{
                        binding.emptyLayout.getRoot().setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onResult(ResultInfo result) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore so the next attempt asks for the same
                // page; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void initRecycler(){
        activity = (WidgetSearchActivity) getActivity();
        // Small widgets use a three-column grid and the other sizes use two columns, each with its
        // own item layout.
        if (widgetSize == 1) {
            adapter = new SearchImageAdapter(R.layout.item_search_widget, widgets);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            adapter = new SearchImageAdapter(R.layout.item_search_widget_0, widgets);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        binding.recyclerView.setAdapter(adapter);
        // true when a full page of 20 widgets was passed in.
        binding.refreshLayout.setEnableLoadMore(widgets!=null && widgets.size()>=20);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.emptyLayout.emptyText.setText("暂时没有搜索结果哦!");
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which a short page may have turned off, before reloading page 1.
        binding.refreshLayout.setEnableLoadMore(true);
        page = 1;
        searchWidgets(keyword);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onResult steps it back.
        page++;
        searchWidgets(keyword);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index the field adapter's current data, which covers both the initial list and
        // loaded pages.
        List<HomeWidgetInfo.DataDTO> data = this.adapter.getData();
        WidgetNavigator.openWidgetConfigure(requireContext(), data.get(position));
    }

    public static WidgetSearchListFragment newInstance(String type, String widgets, String content) {
        WidgetSearchListFragment fragment = new WidgetSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", widgets);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so arguments are read and the grid is set up
        // once per fragment instance; later calls return the same root view.
        if (binding == null) {
            binding = FragmentSearchWidgetBinding.inflate(inflater, container, false);
            readArguments();
            initRecycler();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(WidgetSearchListFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(WidgetSearchListFragment.this);
    }
}
