/*
 * Android data binding for the backward configure layout. The public constructor has mapBindings
 * collect 26 view slots from the root, and the private one casts those slots into the fields of
 * ActivityBackwardConfigureBinding in that class's parameter order. Construction ends with
 * invalidateAll, which sets dirty bit 0x1 and calls requestRebind. A later executeBindings takes
 * and clears the flags under the object's lock and, with the bit set, gives tvMoreSettings its end
 * drawable. mDirtyFlags is the only mutable state, and invalidateAll, hasPendingBindings and
 * executeBindings each touch it inside synchronized(this).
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
 * Binds the backward configure layout. No variables or observable fields are bound, so the only
 * rebinding work is the end drawable on tvMoreSettings.
 */
public class ActivityBackwardConfigureBindingImpl extends ActivityBackwardConfigureBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slot indexes for views found by id. Slots 0 to 2 are absent; the
     * constructor reads them from bindings[0..2] and clears their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // view id -> index in the bindings array
    static {
        // The index set here is where the view lands in the bindings array: iv_back goes to slot
        // 3, and the private constructor passes (ImageView) bindings[3] as its third view
        // argument.
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_back, 3);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_title, 4);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.iv_down, 5);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.fl_body, 6);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.sv_view, 7);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_twelve, 8);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_twenty_four, 9);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_layout, 10);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_back_ward_event_title, 11);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.et_content, 12);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_target_day, 13);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_target_day, 14);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_event_repeat, 15);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_regular_repeat, 16);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.view_ad, 17);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.lin_expanding, 18);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_picture_recommend, 19);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_background, 20);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_font, 21);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_font_color, 22);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.rv_border, 23);
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_reload, 24);
        // Slot 25 is the highest index, which is why mapBindings is asked for an array of 26;
        // adding an id above 25 needs that size raised too.
        sViewsWithIds.put(com.syvirio.widget.widgets.R.id.tv_save, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 view, kept only so its tag can be cleared in the constructor; nothing is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBackwardConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The cast order must follow the superclass constructor's parameter order, not slot order; a
     * mismatched index gives a ClassCastException or binds the wrong view. The 0 is the count of
     * observed local fields.
     */
    private ActivityBackwardConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[12]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[17]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvMoreSettings is slot 2 and is found by tag like slots 0 and 1, so its tag is cleared
        // the same way.
        this.tvMoreSettings.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks the drawable dirty so the first executeBindings pass sets it without any caller
        // asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit executeBindings tests, so it stands for every binding of this
            // layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with;
            // there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and value but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no field change
        // leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock. An invalidateAll that lands during the
        // drawable work sets a fresh bit and asks for another pass instead of being cleared with
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawable comes from the common module's R, while the view ids use the widgets
            // module's R. Its bounds are built from 9 dp and 6 dp, each converted to pixels by
            // ScreenAdapter.dpToPx.
            TextViewBindingAdapter.setDrawableEnd(this.tvMoreSettings, ResourceUtils.getDrawableWithBounds(R.mipmap.ic_down_select, ScreenAdapter.dpToPx(9.0F), ScreenAdapter.dpToPx(6.0F)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
