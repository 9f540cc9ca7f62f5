/*
 * Hosts a two-tab widget screen, where a tab row drives a ViewPager2 whose pages are
 * WidgetListFragment instances built from the title list. The binding, tabs, pager and listeners
 * are built once, on the first onCreateView, which also registers with EventBus; onDestroy
 * unregisters. Page changes and RefreshAddButton events show or hide the manage label, depending
 * on whether the current page has widgets. The label toggles a manage mode that is broadcast as
 * AddWidgetEvent. A ValueEvent carrying a system widget id is matched against the stored
 * CalenderSmallConfigureInfo list to open that widget's configure screen.
 */
package com.syvirio.widget.bx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.FragmentWidgetBinding;
import com.syvirio.widget.bx.event.AddWidgetEvent;
import com.syvirio.widget.bx.event.RefreshAddButton;
import com.syvirio.widget.bx.main.WidgetListFragment;
import com.syvirio.widget.bx.my.OperateExplainActivity;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.BaseEvent;
import com.syvirio.widget.common.base.BaseFragment;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.event.ValueEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhengsr.tablib.bean.c;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WidgetFragment extends BaseFragment<BaseVm> {
    protected FragmentWidgetBinding binding;
    // Tab标题
    private List<String> tabTitles = new ArrayList<>();
    // Fragment列表
    private List<WidgetListFragment> pageFragments = new ArrayList<>();
    private WidgetPagerAdapter pagerAdapter;

    /**
     * Last page reported by the pager callbacks, used to pick the page fragment when a
     * RefreshAddButton event arrives.
     */
    private int currentPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup, with the EventBus registration, runs only on the first view creation; a later
        // call reuses the existing binding and root view.
        if (binding == null) {
            // Casts the host to MainActivity, so this fragment must be attached to a MainActivity
            // or the cast fails.
            initTitle();
            // 注册eventBus
            EventBus.getDefault().register(this);
            binding = FragmentWidgetBinding.inflate(inflater, container, false);
            initListeners();
            initStatusBarColor(R.color.bg_F5F6F9);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册eventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initTitle() {
        ((MainActivity) getActivity()).setStatusBarColor(ResourceUtils.getColor2(R.color.bg_F5F6F9));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hidden fragments do not own the status bar, so the colour is reapplied each time this
        // fragment becomes visible again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initTitle();
            initStatusBarColor(R.color.bg_F5F6F9);
        }
    }

    private void initTabs() {
        // The guarded setup in onCreateView calls this only once; a second call would append
        // duplicate titles and pages.
        tabTitles.add("小号");
        tabTitles.add("中号");

        c tabInfo = new c.b().n(binding.viewPager)
                .l(R.id.title_tab).k(ResourceUtils.getColor2(R.color.color_000000)).m(ResourceUtils.getColor2(R.color.color_a2a4af)).j();
        com.zhengsr.tablib.view.adapter.c<String> adapter = new com.zhengsr.tablib.view.adapter.c<String>(R.layout.tab_widget_item, tabTitles) {
            @Override
            public void f(View view, boolean select) {
                // 选中的标题加粗显示
                super.f(view, select);
                // Only the selected title is drawn in fake bold; the colour passed alongside
                // differs between the two branches.
                if (select) {
                    TextView textView = view.findViewById(R.id.title_tab);
                    i(view, R.id.title_tab, ResourceUtils.getColor2(R.color.color_000000));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    TextView textView = view.findViewById(R.id.title_tab);
                    i(view, R.id.title_tab, ResourceUtils.getColor2(R.color.color_a2a4af));
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void a(View view, final String title, final int position) {
                super.a(view, title, position);
                h(view, R.id.title_tab, title)
                        .i(view, R.id.title_tab, WidgetFragment.this.getResources().getColor(R.color.color_a2a4af));

                TextView textView = view.findViewById(R.id.title_tab);
                textView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(@NonNull View v) {
                        // Changing the page without animation also triggers onPageSelected, which
                        // updates the tab row and the label again.
                        binding.viewPager.setCurrentItem(position, false);
                        binding.flowLayout.w(position);
                    }
                });
            }
        };
        binding.flowLayout.u(tabInfo, adapter);
    }

    private void initListeners() {
        binding.firstImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // 打开说明文档
                WidgetNavigator.startActivity(requireActivity(), OperateExplainActivity.class);
            }
        });
        // initTabs must run before initViewPager, because the adapter's item count comes from
        // tabTitles.
        initTabs();
        initViewPager();
        binding.firstLabel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // 切换组件管理状态
                if (binding.firstLabel.getText().toString().equals("管理组件")) {
                    String prefString = GsonHelper.getPrefString(requireContext(), "widgetConfigureInfo", "small");
                    ArrayList<CalenderSmallConfigureInfo> infos = GsonHelper.getDeserializingGson().fromJson(prefString, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                    }.getType());
                    // With no stored configure infos, manage mode is not entered and the label
                    // keeps its text.
                    if (infos == null || infos.isEmpty()) {
                        ToastUtils.showShort("当前没有可操作的组件");
                    } else {
                        EventBus.getDefault().post(new AddWidgetEvent(5001));
                        binding.firstLabel.setText("完成");
                    }
                } else {
                    EventBus.getDefault().post(new AddWidgetEvent(5002));
                    binding.firstLabel.setText("管理组件");
                }
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new WidgetPagerAdapter(requireActivity());
        binding.viewPager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages alive, so their isHasWidgets state can be
        // read after switching.
        binding.viewPager.setOffscreenPageLimit(2);
        // The pager does not save or restore its own state, so after recreation it starts from the
        // adapter again.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reads the page fragment at the scrolled position with no size check, unlike
                // onPageSelected below.
                boolean hasWidgets = pageFragments.get(position).isHasWidgets();
                updateAddButton(hasWidgets);
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Returns early when the adapter has not yet created any page fragment.
                if (pageFragments.size() == 0) {
                    return;
                }
                binding.flowLayout.w(position);
                boolean hasWidgets = pageFragments.get(position).isHasWidgets();
                updateAddButton(hasWidgets);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public List<CalenderSmallConfigureInfo> getConfigureInfos() {
        // Uses the application context rather than the fragment's, so it can run from an event
        // callback without the fragment's context.
        String prefString = GsonHelper.getPrefString(App.appContext, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> infos = GsonHelper.getDeserializingGson().fromJson(prefString, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
        }.getType());
        return infos;
    }

    public void updateAddButton(boolean show) {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when it
        // is hidden.
        binding.firstLabel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    class WidgetPagerAdapter extends FragmentStateAdapter {

        public WidgetPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            // Built from the activity, so the pages are managed through the activity's fragment
            // manager rather than this fragment's.
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            WidgetListFragment fragment = WidgetListFragment.newInstance(tabTitles.get(position));
            // The list grows in creation order each time a page is created, and the callbacks look
            // fragments up by page position.
            pageFragments.add(fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return tabTitles.size();
        }
    }

    /**
     * Without a thread mode, EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    public void update(BaseEvent baseEvent) {
        if (baseEvent instanceof ValueEvent) {
            int value = ((ValueEvent) baseEvent).value;
            Log.e("TAG", "当前组件点击的id11111：" + value);
            // 找到当前组件类型
            List<CalenderSmallConfigureInfo> infos = getConfigureInfos();
            // Only the first info whose system widget id equals the event value opens a configure
            // screen; if none match, nothing happens.
            for (CalenderSmallConfigureInfo info : infos) {
                if (value == info.getSystemAppWidgetId()) {
                    Log.e("TAG", "找到了，进行添加代码");
                    WidgetNavigator.openSmallWidgetConfigure(getContext(), info);
                    break;
                }
            }
        } else if (baseEvent instanceof RefreshAddButton) {
            if (pageFragments.isEmpty()) {
                return;
            }
            // Uses the last page recorded by the pager callbacks; the empty check guards the case
            // where no page has been created yet.
            updateAddButton(pageFragments.get(currentPage).isHasWidgets());
        }
    }
}
