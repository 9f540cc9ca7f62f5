/*
 * Concrete binding for the photo configure layout. The public constructor lets mapBindings walk
 * the inflated tree once, filling a 35-slot array with the root at slot 0 and each id'd view at
 * the slot the static table gives. The private constructor casts those slots to the parent's view
 * types. Because the layout binds nothing, the rebind cycle only moves a dirty flag: invalidateAll
 * marks it, requestRebind schedules a pass, and executeBindings clears it. The flag is read and
 * written only under this object's monitor.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.widgets.R;

/**
 * Binds the photo configure layout. No variables or observable fields are bound.
 */
public class ActivityPhotoConfigureBindingImpl extends ActivityPhotoConfigureBinding {

    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // view id -> index in the bindings array, in the parent constructor's parameter order
    static {
        // Slots run from 1 to 34, and slot 0 is the root, which is why the array size below is 35.
        // Adding a view needs a new entry here, a larger count and a new cast in the matching
        // parameter position.
        sViewsWithIds.put(R.id.fl_body, 1);
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_down, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.lin_one, 6);
        sViewsWithIds.put(R.id.lin_two, 7);
        sViewsWithIds.put(R.id.lin_three, 8);
        sViewsWithIds.put(R.id.lin_four, 9);
        sViewsWithIds.put(R.id.lin_five, 10);
        sViewsWithIds.put(R.id.rl_configure, 11);
        sViewsWithIds.put(R.id.rv_category, 12);
        sViewsWithIds.put(R.id.rv_topic, 13);
        sViewsWithIds.put(R.id.rv_background, 14);
        sViewsWithIds.put(R.id.rv_font, 15);
        sViewsWithIds.put(R.id.rv_font_color, 16);
        sViewsWithIds.put(R.id.rv_border, 17);
        sViewsWithIds.put(R.id.rv_word_cate, 18);
        sViewsWithIds.put(R.id.rv_word_topic, 19);
        sViewsWithIds.put(R.id.rv_extra, 20);
        sViewsWithIds.put(R.id.sv_view, 21);
        sViewsWithIds.put(R.id.tv_first, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_second, 24);
        sViewsWithIds.put(R.id.tv_third, 25);
        sViewsWithIds.put(R.id.tv_fourth, 26);
        sViewsWithIds.put(R.id.tv_fifth, 27);
        sViewsWithIds.put(R.id.tv_sixth, 28);
        sViewsWithIds.put(R.id.tv_seventh, 29);
        sViewsWithIds.put(R.id.tv_time_title, 30);
        sViewsWithIds.put(R.id.tv_eighth, 31);
        sViewsWithIds.put(R.id.tv_ninth, 32);
        sViewsWithIds.put(R.id.tv_tenth, 33);
        sViewsWithIds.put(R.id.view_ad, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhotoConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, the root plus the 34 ids above; it must be at least the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. Each cast must match the view
        // class in the layout or construction throws ClassCastException; slots 23 and 30 are
        // TitleTextView.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (com.syvirio.widget.widgets.view.TitleTextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (com.syvirio.widget.widgets.view.TitleTextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.FrameLayout) bindings[34]
                );
        // The root is kept only here, not in a parent field. Its tag is cleared so the layout tag
        // used during mapping doesn't stay on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup from the root view returns it.
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
