/*
 * Binds the mine fragment's layout to typed view fields. The public constructor lets mapBindings
 * gather views into an 11-slot array, then passes slots 2 to 10 to the base class and keeps slot 0
 * (the root) and slot 1 (a TextView) itself. mDirtyFlags is read and written only under the
 * instance lock and records pending work. invalidateAll sets bit 0 and requests a rebind.
 * executeBindings then clears the flags and, if bit 0 was set, puts an end drawable on the slot-1
 * TextView. No variables or observable fields are bound, so that drawable is the only thing
 * executeBindings ever applies.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * There are no included layouts, so mapBindings fills every slot from the root, its tagged
     * views and the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Slots 0 and 1 have no entry here and
     * are filled by mapBindings without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_exchange, 2);
        sViewsWithIds.put(R.id.iv_idea, 3);
        sViewsWithIds.put(R.id.iv_invite, 4);
        sViewsWithIds.put(R.id.tv_invite, 5);
        sViewsWithIds.put(R.id.tv_web, 6);
        sViewsWithIds.put(R.id.iv_web_icon, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
        sViewsWithIds.put(R.id.iv_create, 9);
        sViewsWithIds.put(R.id.tools_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 to 10. Any id added above with a higher index
        // needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order to match the base constructor's parameter order; for
        // example, bindings[8] comes first. Swapping either side mixes up the fields or fails a
        // cast. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the tag is left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks bit 0 dirty, so the first executeBindings pass applies the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as executeBindings, which reads and clears mDirtyFlags, so a flag
        // set here is never lost between the read and the clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; zero means everything is
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (the local field count is 0), so there is never a case to
        // handle and no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag raised while the update below
            // runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was dirty, for example right after construction or a later
            // invalidateAll. Both sizes go through dpToPx before ResourceUtils builds the
            // drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView1, com.syvirio.widget.common.utils.ResourceUtils.getDrawableWithBounds(2131689616,com.syvirio.widget.common.base.ScreenAdapter.dpToPx(6.0F),com.syvirio.widget.common.base.ScreenAdapter.dpToPx(10.0F)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawableEnd
        flag mapping end*/
}
