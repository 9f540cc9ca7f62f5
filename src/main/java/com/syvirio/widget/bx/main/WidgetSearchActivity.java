/*
 * Runs a widget search screen in which a typed search, a tapped hot word or a tapped history tag
 * starts a query through HomeVm. The results are split by widget size into small and medium lists
 * and shown as one or two tabs of a ViewPager2. Search history is a list of strings stored in
 * SharedPrefs under USER_SEARCH_DATA and shown newest first as flow labels. Typed and hot-word
 * searches rewrite it, capped near 20 entries with duplicates removed. The cancel label doubles as
 * a mode flag: once results arrive it reads "返回", and that label, via the button or the back key,
 * returns to the history view instead of closing the activity.
 */
package com.syvirio.widget.bx.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.WidgetHotWidgetAdapter;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.ResultCallback;
import com.syvirio.widget.bx.base.SuccessCallback;
import com.syvirio.widget.bx.bean.HotWordList;
import com.syvirio.widget.bx.bean.TextLabelEntity;
import com.syvirio.widget.bx.bean.WordBean;
import com.syvirio.widget.bx.databinding.ActivityWidgetSearchBinding;
import com.syvirio.widget.bx.main.vm.HomeVm;
import com.syvirio.widget.bx.view.high.FlowGroupView;
import com.syvirio.widget.common.net.ResultInfo;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhengsr.tablib.bean.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetSearchActivity extends BaseActivity<HomeVm> {

    private ActivityWidgetSearchBinding binding;
    private WidgetHotWidgetAdapter hotWidgetAdapter;
    /**
     * The same list instance is handed to the hot-word adapter, and hot-word click positions are
     * read back from it.
     */
    private List<WordBean> hotWords = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private SearchPagerAdapter pagerAdapter;
    private String currentKeyword;
    /**
     * Oldest entry first, newest last; null before loading, when prefs hold nothing, or after the
     * clear button.
     */
    private List<String> searchHistory;
    private List<HomeWidgetInfo.DataDTO> searchResults;
    /**
     * Rebuilt on each successful search from entries with widget_size 1 (small) and 2 (medium),
     * then read by SearchPagerAdapter when it builds pages.
     */
    private List<HomeWidgetInfo.DataDTO> smallWidgets;
    private List<HomeWidgetInfo.DataDTO> mediumWidgets;
    /**
     * Never changed in this class, so each search from here requests the first page of 20.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWidgetSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The views and the hot-word adapter must exist before loadHotWords, because its callback
        // adds items to that adapter.
        initView();
        loadHotWords();
    }

    private void initView() {
        setupFlowAndClear();
        binding.emptyState.emptyText.setText("暂时没有搜索结果哦！");
        hotWidgetAdapter = new WidgetHotWidgetAdapter(context, hotWords);
        binding.resultList.setAdapter(hotWidgetAdapter);
        hotWidgetAdapter.setOnItemClickListener(this::onHotWordClick);
        binding.cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The label text is the only record of whether results are showing, so the button
                // either leaves result mode or closes the screen.
                if(binding.cancelText.getText().toString().equals("返回")){
                    switchResultView(true);
                    binding.emptyState.getRoot().setVisibility(View.GONE);
                    binding.cancelText.setText("取消");
                }else{
                    finish();
                }
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 搜索事件
        binding.searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * Only the IME search action is handled; empty input shows a toast and neither searches nor
     * touches the history.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(WidgetSearchActivity.this);
            String content = binding.searchInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入你想要的组件名称或类型");
                return false;
            }
            search(content);
            // A null history starts a fresh list. Otherwise the oldest entry is dropped at 20,
            // then every earlier copy of the text is removed so it ends up once at the tail.
            // Example: [a,b,a] plus a removes index 2 and index 0, giving [b], then appends to
            // [b,a].
            if (searchHistory == null) {
                searchHistory = new ArrayList<>();
            } else {
                if (searchHistory.size() >= 20) {
                    searchHistory.remove(0);
                }

                // Walking backwards keeps removals from shifting indices not yet visited.
                for (int i = searchHistory.size()-1; i >= 0; --i) {
                    if (content.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            searchHistory.add(binding.searchInput.getText().toString());
            SharedPrefs.create2().putList("USER_SEARCH_DATA", searchHistory);
        }
        return false;
    }

    private void onHotWordClick(int position) {
        // History is written before the query, so the hot word is stored even if the search
        // returns nothing.
        saveKeyword(hotWords.get(position).getHotsword());
        search(hotWords.get(position).getHotsword());
    }

    private void onHistoryTagClick(int index, boolean selected, FlowGroupView.ClickCallback clickCallback) {
        // 历史标签按倒序展示，需换算回列表中的位置
        int pos = searchHistory.size() - 1 - index;
        search(searchHistory.get(pos));
    }

    private void setupFlowAndClear() {

        // label配置
        binding.flowGroup
                .setSelectedStyle(R.drawable.widget_selector_label_bg_select, R.color.common_white)
                .setUnselectedStyle(R.drawable.widget_selector_label_bg_unselect, R.color.common_white)
                .setSelectable(true)
                .setPadding(14, 8);

        // 绑定数据
        showSearchHistory(true);

        // 标签点击事件
        binding.flowGroup.setOnFlowClickListener(this::onHistoryTagClick);

        binding.clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Clearing writes an empty list, drops the in-memory list and hides the history
                // section; a later search starts a new list.
                SharedPrefs.create2().putList("USER_SEARCH_DATA", new ArrayList<>());
                searchHistory = null;
                binding.rootLayout.setVisibility(View.GONE);
                ToastUtils.showShort("刪除成功");
            }
        });
    }

    /**
     * With isAll true the history is reloaded from SharedPrefs and labels are appended without
     * clearing the group; with false the group is cleared and rebuilt from the in-memory list.
     * Labels run newest first, each carrying its list index as its id.
     */
    private void showSearchHistory(boolean isAll) {
        if (isAll) {
            searchHistory = SharedPrefs.create2().getList("USER_SEARCH_DATA", String.class);
        }
        if (searchHistory == null || searchHistory.isEmpty()) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        final List<TextLabelEntity.LabelInfo> labelList = new ArrayList<>();
        for (int i = searchHistory.size()-1; i >= 0; --i) {
            TextLabelEntity.LabelInfo info = new TextLabelEntity.LabelInfo();
            info.setId((i) + "");
            info.setName(searchHistory.get(i));
            labelList.add(info);
        }
        if (isAll) {
            binding.flowGroup.addLabels(labelList);
        } else {
            binding.flowGroup.clearAll();
            binding.flowGroup.addLabels(labelList);
        }
    }

    private void loadHotWords() {
        getViewModel().getHotWordList(observeRequest(new ResultCallback<HotWordList>() {
            @Override
            public void onSuccess(HotWordList data) {
                // Items are added only when both the response and its list are non-null; nothing
                // is shown on failure.
                if (data != null && data.getData() != null) {
                    hotWidgetAdapter.addItems(data.getData());
                    hotWidgetAdapter.notifyDataSetChanged();
                }
            }
        }), (Activity) context, "1");
    }

    private void setupPager() {
        // A new adapter is set on every search, so the pages are built from the current small and
        // medium lists rather than the previous keyword's.
        pagerAdapter = new SearchPagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both tab pages alive. Disabling save stops the pager from restoring
        // state saved for an earlier result set.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setSaveEnabled(false);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabFlowLayout.w(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void setupTabs() {
        // Titles exist only for non-empty groups, so there are 0, 1 or 2 pages. Example: 3 small
        // and 0 medium results give ["小号"] and a single page.
        tabTitles = new ArrayList<>();
        if (smallWidgets.size() > 0) {
            tabTitles.add("小号");
        }
        if (mediumWidgets.size() > 0) {
            tabTitles.add("中号");
        }
        c myNavigatorSetting = new c.b()
                .n(binding.pager)
                .l(R.id.tv_tab_text)
                .k(ResourceUtils.getColor2(R.color.common_white))
                .m(ResourceUtils.getColor2(R.color.common_text_primary_gray))
                .j();
        com.zhengsr.tablib.view.adapter.c<String> myNavigatorAdapter = new com.zhengsr.tablib.view.adapter.c<String>(
                R.layout.view_tab_text,
                tabTitles
        ) {
            @Override
            public void f(View view, boolean isSelect) {
                super.f(view, isSelect);
                // The selected tab shows white bold text; the others show gray normal text.
                if (isSelect) {
                    TextView textView = view.findViewById(R.id.tv_tab_text);
                    i(view, R.id.tv_tab_text, ResourceUtils.getColor2(R.color.common_white));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    TextView textView = view.findViewById(R.id.tv_tab_text);
                    i(view, R.id.tv_tab_text, ResourceUtils.getColor2(R.color.common_text_primary_gray));
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void a(View view, String title, final int index) {
                super.a(view, title, index);
                h(view, R.id.tv_tab_text, title)
                        .i(view, R.id.tv_tab_text,
                                WidgetSearchActivity.this.getResources().getColor(R.color.common_text_primary_gray));
                TextView tvTabText = view.findViewById(R.id.tv_tab_text);
                tvTabText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(@NonNull View v) {
                        // Tapping a title jumps to its page without the swipe animation.
                        binding.pager.setCurrentItem(index, false);
                        binding.tabFlowLayout.w(index);
                    }
                });
            }
        };
        binding.tabFlowLayout.u(myNavigatorSetting, myNavigatorAdapter);
    }

    private void search(String content) {
        binding.emptyState.getRoot().setVisibility(View.GONE);
        // Hot words and history tags reach here without the typed-input check, so the empty check
        // is repeated.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您想要的组件名称或类型");
            return;
        }
        // Page size 20 with the current page, plus the keyword as widget_name.
        HashMap<String, Object> params = getViewModel().buildPageParams(20, page);
        params.put("widget_name", content);
        getViewModel().getWidgetDataList(((Activity) context), params, new SuccessCallback<List<HomeWidgetInfo.DataDTO>>() {
            @Override
            public void onSuccess(List<HomeWidgetInfo.DataDTO> data) {
                // A null list leaves the screen as it was; only a non-null list switches to result
                // mode.
                if(data!=null){
                    Log.e("TAG", "搜索结果：" + data.size());
                    switchResultView(false);
                    searchResults = data;
                    smallWidgets = new ArrayList<>();
                    mediumWidgets = new ArrayList<>();
                    // Only size codes 1 and 2 are kept. Example: sizes [1,2,1,3] give 2 small, 1
                    // medium and drop the last entry.
                    for(int i=0; i<searchResults.size(); i++){
                        if(searchResults.get(i).getWidget_size() == 1){
                            smallWidgets.add(searchResults.get(i));
                        }else if(searchResults.get(i).getWidget_size() == 2){
                            mediumWidgets.add(searchResults.get(i));
                        }
                    }
                    // The keyword must be set before the pages are created, because each fragment
                    // receives it for its own refresh and load-more. pagerAdapter reads tabTitles,
                    // which setupTabs replaces, so the notify comes last to pick up the new count.
                    currentKeyword = content;
                    setupPager();
                    setupTabs();
                    pagerAdapter.notifyDataSetChanged();
                    // An empty result has no tabs, so the empty state is the only thing shown; the
                    // label still switches to "返回" so back returns to history.
                    if (page == 1 && data.isEmpty()) {
                        binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                    }
                    binding.cancelText.setText("返回");
                }
            }

            @Override
            public void onResult(ResultInfo result) {
            }
        });

    }

    /**
     * 保存搜索词汇
     */
    private void saveKeyword(String searchWord) {
        // Uses the same cap-and-dedupe rule as the typed search path, and also records the word as
        // the current keyword.
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }
        currentKeyword = searchWord;
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        } else {
            if (searchHistory.size() >= 20) {
                searchHistory.remove(0);
            }

            for (int i = searchHistory.size()-1; i >= 0; --i) {
                if (currentKeyword.equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                }
            }
        }
        searchHistory.add(searchWord);
        SharedPrefs.create2().putList("USER_SEARCH_DATA", searchHistory);
    }

    // 切换搜索结果展示
    private void switchResultView(boolean isSearchAct) {
        // true shows the history and top area and hides the tabs and pager; false does the
        // reverse. Returning to history rebuilds the labels from the in-memory list so new
        // searches appear.
        binding.rootLayout.setVisibility(isSearchAct ? View.VISIBLE : View.GONE);
        if(isSearchAct){
            showSearchHistory(false);
        }
        binding.topLayout.setVisibility(isSearchAct ? View.VISIBLE : View.GONE);
        binding.tabFlowLayout.setVisibility(isSearchAct ? View.GONE : View.VISIBLE);
        binding.pager.setVisibility(isSearchAct ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the cancel button: in result mode back returns to history instead of finishing.
        if ("返回".equals(binding.cancelText.getText().toString())) {
            switchResultView(true);
            binding.emptyState.getRoot().setVisibility(View.GONE);
            binding.cancelText.setText("取消");
        } else {
            super.onBackPressed();
        }
    }

    class SearchPagerAdapter extends FragmentStateAdapter {
        public SearchPagerAdapter(@NonNull FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int pos) {
            // With two tabs, page 0 is always small and page 1 medium, matching the order in
            // setupTabs. With one tab, whichever list is non-empty is used. Lists are passed to
            // the fragment as Gson JSON.
            if(tabTitles.size()>1){
                if(pos==0){
                    return WidgetSearchListFragment.newInstance(
                            tabTitles.get(pos),
                            new Gson().toJson(smallWidgets), currentKeyword);
                }else{
                    return WidgetSearchListFragment.newInstance(
                            tabTitles.get(pos),
                            new Gson().toJson(mediumWidgets), currentKeyword);
                }
            }else{
                return WidgetSearchListFragment.newInstance(
                        tabTitles.get(pos),
                        smallWidgets==null||smallWidgets.isEmpty() ? new Gson().toJson(mediumWidgets) : new Gson().toJson(smallWidgets), currentKeyword);
            }
        }

        @Override
        public int getItemCount() {
            return tabTitles.size();
        }
    }

}
