// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves; method names are the ones its callers use.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A banner: a ViewPager2 showing the adapter's pages, with a row of dots at the bottom that marks
 * the current page. With auto play on, it moves to the next page every few seconds while it is
 * attached to a window, wrapping to the first after the last. Views are made in code.
 */
public class BannerViewPager<T> extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    /** Told the view and position of the page that was tapped. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final LinearLayout indicator;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                markPage(position);
            }
        });
    }

    /** Turns auto play on or off. */
    public BannerViewPager<T> E(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Sets the adapter that makes the pages. */
    public BannerViewPager<T> D(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Builds the banner with the adapter set by D(..), still without pages. */
    public void f() {
        viewPager.setAdapter(adapter);
        restartAutoPlay();
    }

    /** Shows these items as the pages, from the first. */
    public void z(List<? extends T> data) {
        adapter.setData(data);
        int count = adapter.getItemCount();
        indicator.removeAllViews();
        int size = dp(6);
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        viewPager.setCurrentItem(0, false);
        markPage(0);
        restartAutoPlay();
    }

    public void B(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Sets the listener for taps on a page. */
    public void I(OnPageClickListener listener) {
        adapter.setPageClickListener(listener);
    }

    /** Rounds the banner's corners to this radius in pixels. */
    public void H(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    /** Sets the margins, in pixels, of the page dots at the bottom. */
    public void G(int left, int top, int right, int bottom) {
        MarginLayoutParams params = (MarginLayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
    }

    private void markPage(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(nextPage);
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
