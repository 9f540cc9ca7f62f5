/*
 * Lists widgets from a paged server query in a three-column grid with pull-to-refresh and
 * load-more. onCreate reads the category id and the hot/newest flags from the intent, builds the
 * grid and the adapter, then calls loadWidgets(true) for page 1. A successful response either
 * replaces the adapter's list (refresh) or appends to it (load more), then advances pageNumber.
 * Refresh and the retry button reset pageNumber to 1 before loading. The emptyState view and
 * showEmptyState switch between content, an empty list and an error view with a retry button.
 */
package com.syvirio.widget.bx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syvirio.widget.bx.adapter.WidgetMarketAdapter;
import com.syvirio.widget.bx.databinding.ActivityWidgetMarketBinding;
import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WidgetMarketActivity extends BaseActivity {

    ActivityWidgetMarketBinding binding;
    String widgetTitle;
    /**
     * Filled from the "widgetType" extra; -1, the default when the extra is absent, means no
     * "cateid" filter is sent.
     */
    int widgetType;
    boolean isHot;
    boolean isNewest;
    GridLayoutManager layoutManager;

    WidgetMarketAdapter adapter;
    /**
     * Sent as "limit" on every request.
     */
    int pageSize = 20;
    /**
     * Next page to request, counting from 1; it advances after each successful response that
     * carries a non-null payload.
     */
    int pageNumber = 1;

    private void loadWidgets(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> body = new HashMap<>();
        // The body holds only strings, so the ints are concatenated with "", e.g. page 3 is sent
        // as "3".
        body.put("limit", pageSize + "");
        body.put("page", pageNumber + "");
        if (widgetType != -1) {
            body.put("cateid", widgetType + "");
        }
        if (isHot) {
            body.put("is_hots", "1");
        }
        if (isNewest) {
            body.put("is_new", "1");
        }
        // isRefresh decides in both callbacks which spinner is finished and whether the returned
        // data replaces the list or is appended to it.
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(body), new RxSubscriber<Result>(this) {
            @Override
            public void onFailure(String e, int code) {
                // Only code -1 switches to the empty state with the error view and retry button.
                // The refresh path then calls finishRefresh() and the load-more path calls finishLoadMore().
                if (-1 == code) {
                    binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                    showEmptyState(true);
                }
                SmartRefreshLayout refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // Only code 200 counts as success; any other code ends both spinners and shows the
                // server message in a toast.
                if (result.getCode() == 200) {
                    // Both spinners are finished whichever one started this request.
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    // A null payload keeps the empty state visible. When items are already listed,
                    // setEnableLoadMore(false) is also called.
                    if (homeWidgetInfo == null) {
                        if (adapter.getWidgets() == null || adapter.getWidgets().isEmpty()) {
                            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // A refresh replaces the whole list even with null or empty data, which
                        // drops items from earlier pages; load more appends only non-empty pages.
                        if (isRefresh) {
                            adapter.setWidgets(homeWidgetInfo.getData());
                            if (homeWidgetInfo.getData() == null || homeWidgetInfo.getData().isEmpty()) {
                                binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                                showEmptyState(false);
                            } else {
                                binding.emptyState.getRoot().setVisibility(View.GONE);
                            }
                        } else {
                            if (homeWidgetInfo.getData() != null && !homeWidgetInfo.getData().isEmpty()) {
                                adapter.addWidgets(homeWidgetInfo.getData());
                            }
                        }
                        // A page of fewer than 10 items leads to setEnableLoadMore(false); the refresh handler
                        // calls setEnableLoadMore(true) before reloading. With pageSize 20, a page of 9 items
                        // triggers this.
                        if (homeWidgetInfo.getData() != null && homeWidgetInfo.getData().size() < 10) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                        // Advances even when a load-more page was empty, e.g. after pages 1 and 2
                        // have loaded, the next request asks for page 3.
                        pageNumber++;
                    }
                } else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                    Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * visible=true shows the error view and hides the content; false does the reverse. Loading
     * is hidden either way.
     */
    private void showEmptyState(boolean visible) {

        binding.emptyState.errorBinding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        // The retry listener is replaced on every call; a tap hides the whole empty-state view and
        // reloads from page 1 as a refresh.
        binding.emptyState.errorBinding.retryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View view) {
                binding.emptyState.getRoot().setVisibility(View.GONE);
                pageNumber = 1;
                loadWidgets(true);
            }

        });
        binding.emptyState.contentView.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.emptyState.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWidgetMarketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        widgetTitle = getIntent().getStringExtra("widgetTitle");
        widgetType = getIntent().getIntExtra("widgetType", -1);
        isHot = getIntent().getBooleanExtra("isHot", false);
        isNewest = getIntent().getBooleanExtra("isNewest", false);

        binding.titleText.setText(widgetTitle);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each row has three spans: adapter type 1 takes one span and any other type takes two, so
        // three type-1 items fill a row, and so does one type-1 item next to one other.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getWidgetTypeAt(position) == 1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new WidgetMarketAdapter(this, new ArrayList<HomeWidgetInfo.DataDTO>());
        binding.recyclerView.setAdapter(adapter);
        // Stays hidden until a load reports an empty result or a failure.
        binding.emptyState.getRoot().setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Load more may have been switched off by a short page, so it is switched back on
                // before page 1 is requested again.
                binding.refreshLayout.setEnableLoadMore(true);
                loadWidgets(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                loadWidgets(false);
            }
        });
        // The first load runs as a refresh, so the adapter list is replaced and finishRefresh ends
        // the spinner.
        loadWidgets(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
