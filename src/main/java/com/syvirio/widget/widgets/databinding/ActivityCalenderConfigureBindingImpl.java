/*
 * Concrete data binding for the calendar configure layout. The public constructor asks mapBindings
 * for 42 slots from the root. The private one casts them into the ActivityCalenderConfigureBinding
 * fields in that class's parameter order, then invalidateAll marks bit 0x1 dirty and calls
 * requestRebind. A later executeBindings takes and clears the flags under the object's lock and,
 * when the bit is set, puts an end drawable on tvEnd, the view in slot 2. mDirtyFlags is the only
 * mutable state, and invalidateAll, hasPendingBindings and executeBindings each touch it inside
 * synchronized(this).
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvirio.widget.common.R;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.ResourceUtils;

/**
 * Fills the abstract base's view fields and performs its single binding.
 */
public class ActivityCalenderConfigureBindingImpl extends ActivityCalenderConfigureBinding {

    /**
     * No included layouts are declared, so mapBindings fills only plain view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 41. Slots 0, 1 and 2 are not listed; the constructor reads them
     * from bindings[0..2] and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // view id -> index in the bindings array
    static {
        // ic_line lands in slot 3 and reaches the base as icLine, cast only to android.view.View.
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.ic_line, 3);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_back, 4);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_title, 5);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_down, 6);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_bg, 7);
        // fl_body at slot 8 is the first view argument, so it becomes both flBody and flPreview in
        // the base class.
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.fl_body, 8);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rl_configure, 9);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.ll_action, 10);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_reload, 11);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_save, 12);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.sv_view, 13);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_see, 14);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_time_title, 15);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_time_title, 16);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_twelve, 17);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_twenty_four, 18);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_area, 19);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_first_title, 20);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_healthy, 21);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_area, 22);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_title_healthy, 23);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_healthy, 24);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rl_zhi_fu_bao, 25);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_zhifubao, 26);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_zhifubao_checked, 27);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rl_wei_xin, 28);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_weixin, 29);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_weixin_checked, 30);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_word_category, 31);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_word_cate, 32);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_word_topic, 33);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.view_ad_expanding, 34);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_layout, 35);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_picture_recommend, 36);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_background, 37);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_font, 38);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_font_color, 39);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_border, 40);
        // view_ad at 41 is the highest slot, which sets the 42 passed to mapBindings; an id added
        // above it needs that size raised.
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.view_ad, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 view, kept only so its tag can be cleared; nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCalenderConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array must hold 42 entries, one for each slot index from 0 to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must agree with the slot given in the static block, and each position with
     * the base constructor's parameter order. For example, bindings[2] goes in as tvEnd, the 28th
     * view argument, and bindings[7] (iv_bg) comes before bindings[6] (iv_down) because ivBg
     * precedes ivDown there.
     */
    private ActivityCalenderConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (androidx.recyclerview.widget.RecyclerView) bindings[39]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (com.syvirio.widget.widgets.view.TitleTextView) bindings[20]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (com.syvirio.widget.widgets.view.TitleTextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (com.syvirio.widget.widgets.view.TitleTextView) bindings[23]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.FrameLayout) bindings[41]
                , (android.widget.FrameLayout) bindings[34]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvEnd is cleared like slots 0 and 1 because it too is found by tag rather than listed in
        // sViewsWithIds.
        this.tvEnd.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Schedules the first pass, so tvEnd gets its drawable as soon as the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever tested, so setting it alone is enough to redo the whole
            // binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with 0 local fields nothing is observed, so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a request that arrives while the
        // drawable is being set leaves its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the common module's ic_down_select mipmap, with bounds built from 9 dp and 6 dp
            // through ScreenAdapter.dpToPx. On a pass where bit 0x1 is clear, tvEnd keeps its
            // current drawable.
            TextViewBindingAdapter.setDrawableEnd(this.tvEnd, ResourceUtils.getDrawableWithBounds(R.mipmap.ic_down_select, ScreenAdapter.dpToPx(9.0F), ScreenAdapter.dpToPx(6.0F)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
