/*
 * Bottom dialog that pages through image categories, showing one PhotoSelectFragment per category
 * with a tab strip of category names above it. The constructor sizes the pager from the given
 * height, then builds the tabs and the pager from categoryList, but only when that list is not
 * null. titleList is filled from categoryList in the same order, so a page position indexes both
 * lists alike. An image chosen in any page is forwarded to the StringResultListener. The window
 * gets a transparent background with no dimming.
 */
package com.syvirio.widget.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.CategoryBean;
import com.syvirio.widget.widgets.databinding.DialogImageRecommendBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;
import com.syvirio.widget.widgets.listener.StringResultListener;
import com.syvirio.widget.widgets.ui.PhotoSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片推荐弹窗
 */
public class ImageRecommendDialog extends BottomDialog {
    private Activity mActivity;
    /**
     * Filled once by initTab; getItemCount uses its size, so it must be populated before the pager
     * adapter is set.
     */
    private List<String> titleList = new ArrayList<>();
    private DialogImageRecommendBinding binding;
    private CategoryPagerAdapter categoryPagerAdapter;
    private List<CategoryBean> categoryList;
    private String keyword;
    private int order;
    /**
     * Overall dialog height in dp; 0 keeps the pager's layout height unchanged.
     */
    private float height;
    private StringResultListener stringResultListener;

    public ImageRecommendDialog(float height, Activity activity, @NonNull Context context, List<CategoryBean> categoryList, String keyword, int order,
                                StringResultListener listener) {
        super(context);
        // The activity, not the context, is later cast to FragmentActivity for the pager adapter,
        // so it must be one.
        mActivity = activity;
        binding = DialogImageRecommendBinding.inflate(LayoutInflater.from(context));
        this.categoryList = categoryList;
        this.keyword = keyword;
        this.order = order;
        this.height = height;
        this.stringResultListener = listener;
        // Sizing and tab/pager setup happen before setContentView, so the content is ready when
        // the dialog is attached.
        setContentHeight();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Only the content draws; the area around it stays transparent and undimmed.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }


    /**
     * The adapter is hosted by the activity, so its fragments live in the activity's fragment
     * manager rather than in the dialog.
     */
    private void initViewPager() {
        categoryPagerAdapter = new CategoryPagerAdapter((FragmentActivity) mActivity);
        binding.viewPager.setAdapter(categoryPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby categories are
        // not recreated while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        // Stops the pager from saving and restoring its state with the view hierarchy.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Forwards each newly selected page position to the tab layout.
                binding.tabLayout.w(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Tab titles come from the category names in list order, matching the page order used by
     * createFragment.
     */
    private void initTab() {
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryBean categoryBean = categoryList.get(i);
            titleList.add(categoryBean.getCategory_name());
        }
        com.zhengsr.tablib.bean.c config = new com.zhengsr.tablib.bean.c.b()
                .n(binding.viewPager)
                .l(R.id.tv_title)
                .k(Color.parseColor("#222426"))
                .m(Color.parseColor("#5C5E66"))
                .j();
        com.zhengsr.tablib.view.adapter.c<String> navigatorAdapter = new com.zhengsr.tablib.view.adapter.c<String>(R.layout.item_tab_title, titleList) {
            @Override
            public void a(View view, String s, int position) {
                super.a(view, s, position);
                // Each tab's tv_title gets its category name together with the color #5C5E66.
                h(view, R.id.tv_title, s)
                        .i(view, R.id.tv_title, Color.parseColor("#5C5E66"));
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(@NonNull View view) {
                        // A tab tap jumps to the matching page without a scroll animation and
                        // passes the same position to the tab layout.
                        binding.viewPager.setCurrentItem(position, false);
                        binding.tabLayout.w(position);
                    }
                });
            }

            @Override
            public void f(View view, boolean b) {
                super.f(view, b);
                // The flag chooses between #222426 with fake-bold paint and #5C5E66 with normal
                // paint for the tab title.
                if (b) {
                    TextView textView = view.findViewById(R.id.tv_title);
                    i(view, R.id.tv_title, Color.parseColor("#222426"));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    TextView textView = view.findViewById(R.id.tv_title);
                    i(view, R.id.tv_title, Color.parseColor("#5C5E66"));
                    textView.getPaint().setFakeBoldText(false);

                }
            }
        };
        binding.tabLayout.u(config, navigatorAdapter);
    }

    private void setContentHeight() {
        if (height != 0) {
            ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
            // Subtracts 87 dp in four parts from the given height; for height 500 the pager gets
            // dpToPx(500) minus the pixel sizes of 18, 20, 14 and 35 dp, about 413 dp when the
            // conversion is linear.
            params.height = dpToPx(height) - dpToPx(18) - dpToPx(20) - dpToPx(14) - dpToPx(35);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.viewPager.setLayoutParams(params);
        }
        // With a null categoryList, neither tabs nor a pager adapter are set up.
        if (categoryList != null) {
            initTab();
            initViewPager();
        }
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }


    class CategoryPagerAdapter extends FragmentStateAdapter {
        public CategoryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The page position selects both the title and the category id, which relies on
            // titleList mirroring categoryList.
            PhotoSelectFragment fragment = PhotoSelectFragment.newInstance(titleList.get(position), order, keyword, categoryList.get(position).getCategory_id());
            fragment.setOnImageSelectListener(img -> {
                // The listener is checked at selection time, and each image string is passed
                // through unchanged.
                if (stringResultListener != null) {
                    stringResultListener.onResult(img);
                }
            });
            return fragment;
        }

        @Override
        public int getItemCount() {
            return titleList.size();
        }
    }
}
