/*
 * Builds the home discover screen: the first onCreateView inflates a layout with two widget lists,
 * a category list topped by a banner header and a tools header, and then starts separate network
 * loads for banners, hot widgets, new widgets, categories, photo recommendations and keywords,
 * plus a version check. Each load fills an adapter or caches its data in SharedPrefs when it
 * succeeds. The category load runs 100 ms later and is the only one that ends pull-to-refresh and
 * clears the loading view. Pull-to-refresh reruns the same load sequence, and the skeleton is
 * built on the first resume only.
 */
package com.syvirio.widget.bx.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.activity.CommonWebViewActivity;
import com.syvirio.widget.bx.adapter.BannerAdapter;
import com.syvirio.widget.bx.adapter.HomeWidgetAdapter;
import com.syvirio.widget.bx.adapter.MultipleItemQuickAdapter;
import com.syvirio.widget.bx.base.BaseFragment;
import com.syvirio.widget.bx.base.ResultCallback;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.bx.bean.CateoryDataBean;
import com.syvirio.widget.bx.bean.ImageBean;
import com.syvirio.widget.bx.bean.MultipleBean;
import com.syvirio.widget.bx.bean.PageImageRecommendList;
import com.syvirio.widget.bx.bean.VersionBean;
import com.syvirio.widget.bx.bean.base.PageList;
import com.syvirio.widget.bx.databinding.FragmentHomeDiscoverBinding;
import com.syvirio.widget.bx.databinding.HeaderBannerBinding;
import com.syvirio.widget.bx.databinding.HeaderToolsBinding;
import com.syvirio.widget.bx.dialog.BottomAddWidgetDialog;
import com.syvirio.widget.bx.dialog.VersionUpdateDialog;
import com.syvirio.widget.bx.main.vm.HomeVm;
import com.syvirio.widget.bx.my.SubmissionCenterActivity;
import com.syvirio.widget.bx.my.TicketActivity;
import com.syvirio.widget.bx.utils.FileDownloader;
import com.syvirio.widget.bx.utils.KeyboardUtils;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.utils.DeviceUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.SpacesItemDecoration;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.HealthyCodeConfigureActivity;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ethanhua.skeleton.c;
import com.google.gson.Gson;
import com.syvirio.widget.bx.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeVm> {
    private FragmentHomeDiscoverBinding homeBinding; // 首页分类选项布局
    /**
     * pageNumber is never changed in the code shown, so every paged request here asks for page 1
     * with 15 items.
     */
    private int pageSize = 15, pageNumber = 1;//分页 -> 每页个数,页码
    private BannerAdapter bannerAdapter;
    /**
     * Replaced by each banner load; onBannerClick indexes into it by page position, so it must
     * hold the same list that was handed to the banner.
     */
    private List<ImageBean> bannerImages = new ArrayList<>();
    private HeaderBannerBinding headerBannerBinding;//发现界面数据头部
    private HomeWidgetAdapter hotAdapter, newAdapter;
    private SpacesItemDecoration hotDecoration, newDecoration;

    private HeaderToolsBinding headerToolsBinding;//发现界面数据头部
    private MultipleItemQuickAdapter categoryAdapter;
    private List<MultipleBean> categoryBeans = new ArrayList<>();
    /**
     * Becomes true the first time the keyboard is hidden by a drag or a search action, and no
     * shown code sets it back, so later drags no longer hide the keyboard.
     */
    private boolean keyboardHidden;

    /**
     * Hold the last hot and new responses wrapped as category rows, with ids "-1" and "-2".
     */
    private MultipleBean newWidgetsBean, hotWidgetsBean;

    /**
     * True from the first progress report until the download succeeds or fails, so that a second
     * update tap shows a toast instead of starting another download.
     */
    private boolean downloading;
    /**
     * Path of the last finished APK download, reused by the dialog's install action; null until a
     * download succeeds.
     */
    private String apkPath;

    private c skeletonScreen;
    /**
     * Counts resumes only so that the skeleton is built on the first resume and not again.
     */
    private int resumeCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is cached, so when the view is recreated the same view tree is returned and
        // none of the setup or loads run again.
        if (homeBinding == null) {
            // Casts the host to MainActivity, so this fragment can only be attached to that
            // activity.
            selectHomeTab();
            homeBinding = FragmentHomeDiscoverBinding.inflateWithParent(inflater, container, false);
            initImmersionBar(R.color.white);
            initList();
            // Must follow initList, because the load callbacks write into the adapters and the
            // banner header that initList creates.
            loadData();
            //检测更新客户端
            checkUpdate();
        }

        return homeBinding.getRoot();
    }

    /**
     * 加载首页Banner数据
     */
    private void loadBanner() {
        HashMap<String, Object> params = getViewModel().buildPageParams(pageSize, pageNumber);

        getViewModel().getPageList(observeRequest(new ResultCallback<PageList>() {
            @Override
            public void onSuccess(PageList pageList) {
                // A null response or null data leaves the banner and bannerImages as they were.
                if (pageList != null && pageList.getData() != null) {
                    bannerImages = pageList.getData();

                    if (bannerImages != null && !bannerImages.isEmpty()) {
                        headerBannerBinding.bannerPager.z(bannerImages);
                    } else {
                        headerBannerBinding.bannerPager.z(new ArrayList<>());
                    }

                    // For each banner, the query id is pulled from its link and a detail request
                    // is fired; a link that fails to parse skips only that banner, and the other
                    // banners still load.
                    for (ImageBean bean : bannerImages) {
                        try {
                            Uri parse = Uri.parse(bean.getLink_url());
                            String queryParameter = WidgetUtils.getQueryId(parse);
                            loadWidgetInfo(bean, queryParameter);
                        } catch (Exception e) {
                            //链接解析失败时忽略该条
                        }
                    }
                }
            }

            @Override
            public int onError(int code, String message) {
                return super.onError(code, message);
            }
        }), params, requireActivity());
    }

    /**
     * 加载全部分类数据
     */
    private void loadCategories() {
        getViewModel().getCategories(observeRequest(new ResultCallback<List<CateoryDataBean>>() {
            @Override
            public void onSuccess(List<CateoryDataBean> cateoryDataBeans) {
                // Ends pull-to-refresh only here, so the spinner stays until the delayed category
                // load returns.
                homeBinding.refreshLayout.finishRefresh();
                categoryBeans = new ArrayList<>(cateoryDataBeans.size());
                // Categories with a null or empty widget_list are dropped; for example, 5
                // categories of which 2 are empty give 3 rows.
                for (int i = 0; i < cateoryDataBeans.size(); i++) {
                    if (cateoryDataBeans.get(i).widget_list != null && !cateoryDataBeans.get(i).widget_list.isEmpty()) {
                        MultipleBean bean = new MultipleBean(1);
                        bean.list = cateoryDataBeans.get(i).widget_list;
                        bean.cateid = cateoryDataBeans.get(i).cateid;
                        bean.cate_name = cateoryDataBeans.get(i).cate_name;
                        bean.sort = cateoryDataBeans.get(i).sort;
                        bean.type = cateoryDataBeans.get(i).type;
                        bean.updatetime = cateoryDataBeans.get(i).updatetime;
                        categoryBeans.add(bean);
                    }
                }

                // Replaces all category rows with the new list, so a refresh does not append
                // duplicates.
                categoryAdapter.setList(categoryBeans);
                homeBinding.loadingView.setVisibility(View.GONE);
                // Relies on skeletonScreen having been set in onResume; the 100 ms delay in
                // loadData normally puts this callback after the first resume.
                skeletonScreen.c();
                showFirstHelp();
            }

            @Override
            public int onError(int code, String message) {
                // On failure it runs the same cleanup as on success, so the refresh spinner and
                // loading view do not stay on screen.
                ToastUtils.showShort("请检查网络连接！");
                homeBinding.refreshLayout.finishRefresh();
                homeBinding.loadingView.setVisibility(View.GONE);
                skeletonScreen.c();
                return super.onError(code, message);
            }
        }), new HashMap<>(), requireActivity());
    }

    /**
     * 记录首次使用标记
     */
    private void showFirstHelp() {
        // The flag is stored as the string "1"; once it parses to 1 the method returns early, so
        // it is written only on the first successful category load.
        String help = SharedPrefs.create2().getString("USER_FIRST_HELP");
        if (!TextUtils.isEmpty(help) && NumberUtils.parseInt(help) == 1) {
            return;
        }
        SharedPrefs.create2().putString("USER_FIRST_HELP", "1");
    }

    /**
     * 加载热门城市
     */
    private void loadHotCities() {
        getViewModel().getKeywords(observeRequest(new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                if (strings != null && !strings.isEmpty()) {
                    // Null or empty responses do not overwrite a list cached earlier.
                    SharedPrefs.create2().putList("HOT_CITY_LIST", strings);
                }
            }
        }), requireActivity());
    }

    /**
     * 加载热门组件
     */
    private void loadHotWidgets() {
        HashMap<String, Object> params = getViewModel().buildPageParams(pageSize, pageNumber);
        // The is_hots flag is the only difference from the new-widget request, which sends is_new
        // instead.
        params.put("is_hots", "1");

        // Uses a SuccessCallback directly instead of observeRequest, and its onResult is left
        // empty, so failures here have no handling in this class.
        getViewModel().getWidgetDataList(requireActivity(), params, new SuccessCallback<List<HomeWidgetInfo.DataDTO>>() {
            @Override
            public void onResult(ResultInfo result) {

            }

            @Override
            public void onSuccess(List<HomeWidgetInfo.DataDTO> unReadyData) {
                if (unReadyData != null) {
                    MultipleBean bean = new MultipleBean(1);
                    bean.list = unReadyData;
                    bean.cateid = "-1";
                    bean.cate_name = "热门组件";
                    bean.sort = "1";
                    bean.type = 0;
                    bean.updatetime = "";
                    hotWidgetsBean = bean;
                    // The cast requires the returned list to be an ArrayList; any other List type
                    // would throw ClassCastException here.
                    hotAdapter.setItems((ArrayList<HomeWidgetInfo.DataDTO>) unReadyData);
                }

            }
        });
    }

    private void loadNewWidgets() {
        HashMap<String, Object> params = getViewModel().buildPageParams(pageSize, pageNumber);
        params.put("is_new", "1");

        getViewModel().getWidgetInfo(observeRequest(new ResultCallback<HomeWidgetInfo>() {
            @Override
            public void onSuccess(HomeWidgetInfo homeWidgetInfo) {
                if (homeWidgetInfo != null && homeWidgetInfo.getData() != null) {
                    // Wrapped with type 2, while hot widgets and category rows use type 1.
                    MultipleBean bean = new MultipleBean(2);
                    bean.list = homeWidgetInfo.getData();
                    bean.cateid = "-2";
                    bean.cate_name = "最新组件";
                    bean.sort = "1";
                    bean.type = 0;
                    bean.updatetime = "";
                    newWidgetsBean = bean;
                    newAdapter.setItems((ArrayList<HomeWidgetInfo.DataDTO>) homeWidgetInfo.getData());
                }
            }

            @Override
            public int onError(int code, String msg) {
                return super.onError(code, msg);
            }
        }), params, requireActivity());
    }

    /**
     * 加载图鉴推荐
     */
    private void loadPhotoRecommend() {
        // The shifted time and formatted date are used only in the log line below; the request
        // does not use them.
        long time = System.currentTimeMillis() + 1471228928L;
        Date dt2 = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Log.e("TAG", "当前日期：1471228928,\n" + System.currentTimeMillis() + sdf.format(dt2));

        // Uses a fixed page of 15 items, page 1, instead of the fields, and sends an empty
        // category_name.
        HashMap<String, Object> params = getViewModel().buildPageParams(15, 1);
        params.put("category_name", "");

        getViewModel().getRecommendImages(observeRequest(new ResultCallback<PageImageRecommendList>() {
            @Override
            public void onSuccess(PageImageRecommendList pageImageRecommendList) {
                if (pageImageRecommendList != null && pageImageRecommendList.getData() != null && !pageImageRecommendList.getData().isEmpty()) {
                    // Cached only when non-empty, so an empty response keeps the earlier
                    // recommendations.
                    SharedPrefs.create2().putList("PHOTO_RECOMMEND_DATA", pageImageRecommendList.getData());
                }
            }
        }), params, requireActivity());
    }

    /**
     * 获取组件信息
     */
    private void loadWidgetInfo(ImageBean imageBean, String queryId) {
        // The detail is attached to the same ImageBean object that is held in bannerImages, so the
        // banner list gains it in place; a null result leaves the bean unchanged.
        getViewModel().getWidgetDetail(observeRequest(new ResultCallback<HomeWidgetInfo.DataDTO>() {
            @Override
            public void onSuccess(HomeWidgetInfo.DataDTO dataDTO) {
                Log.e("TAG", "获取当前组件信息:" + new Gson().toJson(dataDTO));
                if (dataDTO != null) {
                    imageBean.dataDTO = dataDTO;
                }
            }
        }), queryId, requireActivity());
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        bannerAdapter = new BannerAdapter(requireActivity());
        headerBannerBinding.bannerPager
                .E(true)//是否自动轮播
                .D(bannerAdapter)//设置Banner数据适配器
                .f();//构建Banner的执行操作

        //设置Banner切换回调
        headerBannerBinding.bannerPager.B(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        /*Banner的图片点击事件*/
        headerBannerBinding.bannerPager.I((view, position) -> onBannerClick(view, position));
        headerBannerBinding.bannerPager.H(ScreenAdapter.dpToPx(5));//设置圆角弧度
        //设置轮播指示器位置,往下移动8dp
        headerBannerBinding.bannerPager.G(0, 0, 0, ScreenAdapter.dpToPx(8));
    }

    /**
     * 标题加粗
     */
    private void boldTitles() {
        homeBinding.hotTitle.getPaint().setFakeBoldText(true);
        homeBinding.newTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * Shared by first creation and pull-to-refresh. All requests except categories start at once
     * and may finish in any order; categories are posted 100 ms later on refreshLayout.
     */
    private void loadData() {
        loadBanner();
        loadHotWidgets();
        loadNewWidgets();
        homeBinding.refreshLayout.postDelayed(() -> loadCategoriesDelayed(), 100);
        loadPhotoRecommend();
        loadHotCities();
    }

    private void initRecyclerViews() {
        boldTitles();

        //创建热门组件Adapter
        hotAdapter = new HomeWidgetAdapter(requireContext(), new ArrayList<>());
        homeBinding.hotWidgetList.setAdapter(hotAdapter);
        // Category ids -1 and -2 match the cateid strings the loaders give to the hot and new
        // rows.
        hotAdapter.setCategory(-1, "热门组件");
        //创建最新组件Adapter
        newAdapter = new HomeWidgetAdapter(requireContext(), new ArrayList<>());
        homeBinding.newWidgetList.setAdapter(newAdapter);
        newAdapter.setCategory(-2, "最新组件");
        //设置组件间间距
        hotDecoration = new SpacesItemDecoration(0, 11, 0, 0, true, 16);
        homeBinding.hotWidgetList.addItemDecoration(hotDecoration);
        newDecoration = new SpacesItemDecoration(0, 11, 0, 0, true, 16);
        homeBinding.newWidgetList.addItemDecoration(newDecoration);

        // Only pull-to-refresh is enabled; there is no paging on load-more.
        homeBinding.refreshLayout.setEnableLoadMore(false);
    }

    private void showSkeleton() {
        // The result is kept in a field so that the category callbacks and onDestroy can call c()
        // on it.
        skeletonScreen = com.ethanhua.skeleton.a.a(homeBinding.contentLayout)
                .j(R.layout.layout_skeleton_up)
                .k(true)
                .g(20)//设置骨架屏的圆角角度
                .h(R.color.color_ccffffff)//设置骨架屏的颜色
                .i(1000)//骨架屏的显示时长
                .l();

    }

    /**
     * 初始化RecyclerView列表
     */
    private void initList() {
        // The adapters must exist before the headers and listeners are attached, and before
        // loadData runs.
        initRecyclerViews();

        // Tapping the search field opens the search screen instead of editing in place; the
        // debounced listener drops rapid repeat taps.
        homeBinding.searchBar.searchInput.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View view) {
                WidgetNavigator.startActivity(requireActivity(), WidgetSearchActivity.class);
            }
        });

        homeBinding.searchBar.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        //初始化分类数据列表
        categoryAdapter = new MultipleItemQuickAdapter(getContext(), new ArrayList<>());
        homeBinding.categoryList.setAdapter(categoryAdapter);

        //初始化首页Banner
        headerBannerBinding = HeaderBannerBinding.inflate(LayoutInflater.from(requireActivity()));
        // The banner header is added before the tools header.
        categoryAdapter.addHeaderView(headerBannerBinding.getRoot());
        initBanner();

        headerToolsBinding = HeaderToolsBinding.inflate(LayoutInflater.from(requireActivity()));
        bindToolsActions(headerToolsBinding);
        categoryAdapter.addHeaderView(headerToolsBinding.getRoot());

        //初始化下拉刷新组件
        homeBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //添加RV滚动监听
        homeBinding.categoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag triggers this, and only while keyboardHidden is still
                // false.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (!keyboardHidden) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        homeBinding.searchBar.searchInput.clearFocus();
                        keyboardHidden = true;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 处理工具入口点击事件
     */
    private void bindToolsActions(HeaderToolsBinding tools) {
        tools.itemThree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                WidgetNavigator.startActivity(requireActivity(), TicketActivity.class);
            }
        });

        tools.itemTwo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The dialog gets a listener with an empty body, so a selection in it does nothing
                // here.
                new BottomAddWidgetDialog(requireActivity()).setOnVideoSelectedListener((pos, item) -> {

                });
            }
        });

        tools.itemOne.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                //打开组件配置页面
                HomeWidgetInfo.DataDTO dataDTO = new HomeWidgetInfo.DataDTO();
                dataDTO.setTemplate_id(65);
                dataDTO.setWords_color(null);
                dataDTO.setWidget_size(1);
                dataDTO.setWidget_sn(-1);
                dataDTO.setWidget_category_id(-1);
                dataDTO.setWidget_name("健康码");

                Intent intent = new Intent(requireContext(), HealthyCodeConfigureActivity.class);
                intent.putExtra("widgetType", 1);
                intent.putExtra("widgetInfo", dataDTO);
                // NEW_TASK is set because the start goes through requireContext() rather than an
                // activity method.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext().startActivity(intent, null);
            }
        });//健康码

        tools.itemFour.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                WidgetNavigator.startActivity(requireActivity(), SubmissionCenterActivity.class);
            }
        });//提交专区
    }

    /*-----------------------方法编写处----------------------------------*/

    private void loadCategoriesDelayed() {
        //加载全部分类
        loadCategories();
    }

    /**
     * 统一注册更新客户端的地方
     */
    private void checkUpdate() {
        // Shows the update dialog whenever the server's now_version string differs from the
        // installed version name; for example, server "1.2.0" against installed "1.3.0" still
        // triggers it, since only equality is checked.
        getViewModel().fetchVersion(requireActivity(), observeRequest(new ResultCallback<VersionBean>() {
            @Override
            public int onError(int code, String msg) {
                return super.onError(code, msg);
            }

            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean != null
                        && versionBean.update_version_config != null
                        && versionBean.update_version_config.now_version != null
                        && !versionBean.update_version_config.now_version.equals(DeviceUtils.getVersionName(App.appContext))) {
                    VersionUpdateDialog dialog = new VersionUpdateDialog(requireContext(), versionBean.update_version_config);
                    dialog.setListener(new VersionUpdateDialog.OnVersionUpdateListener() {
                        @Override
                        public void onInstall() {
                            ((MainActivity) getActivity()).installApk(apkPath);
                        }

                        @Override
                        public void update() {
                            // downloading becomes true only at the first progress report, so the
                            // guard starts to apply from that point on.
                            if (!downloading) {
                                FileDownloader.getInstance().download(versionBean.update_version_config.apk_path, "apk", new FileDownloader.DownloadListener() {
                                    @Override
                                    public void onSuccess(String path) {
                                        downloading = false;
                                        Log.e("TAG", "下载完成:" + path);
                                        // The activity may be gone by the time the download
                                        // finishes; the path is still saved for a later install
                                        // tap.
                                        if (getActivity() != null) {
                                            ((MainActivity) getActivity()).installApk(path);
                                        }
                                        apkPath = path;
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        Log.e("TAG", "下载中:" + progress);
                                        if (getActivity() != null) {
                                            // Progress is posted to the UI thread because the
                                            // dialog's views must be updated on the main thread.
                                            getActivity().runOnUiThread(() -> dialog.updateProgress(progress));
                                        }
                                        downloading = true;
                                    }

                                    @Override
                                    public void onFailure2() {
                                        downloading = false;
                                    }
                                });
                            } else {
                                ToastUtils.showShort("文件正在下载中，请等待...!");
                            }
                        }
                    });
                }
            }
        }));
    }

    //region 事件处理

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action is handled; returning false lets the editor's default
        // handling continue in every case.
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            Toast.makeText(requireActivity(), "搜索..", Toast.LENGTH_SHORT).show();
            KeyboardUtils.hideKeyboard(requireActivity());
            homeBinding.searchBar.searchInput.clearFocus();
            keyboardHidden = true;
        }
        return false;
    }

    private void selectHomeTab() {
        ((MainActivity) requireActivity()).setStatusBarColor(Color.WHITE);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onBannerClick(View view, int position) {
        Toast.makeText(requireActivity(), "点击" + position, Toast.LENGTH_SHORT).show();

        // The position indexes bannerImages directly, so it must be within that list.
        CommonWebViewActivity.jumpWebView(getContext(), bannerImages.get(position).getLink_url(), "图库推荐");
    }

    //endregion 事件处理

    @Override
    public void onResume() {
        super.onResume();
        // The skeleton is built on the first resume only, after onCreateView has created
        // contentLayout.
        if (resumeCount == 0) {
            showSkeleton();
            resumeCount += 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the skeleton exists only after the first onResume.
        if (skeletonScreen != null) {
            skeletonScreen.c();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the white status bar every time the fragment is shown again; onCreateView does
        // this only once for the cached view.
        if (!hidden) {
            selectHomeTab();
            initImmersionBar(R.color.white);
        }
    }
}
