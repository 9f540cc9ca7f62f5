/*
 * Concrete data binding for activity_custom_service. Construction maps the inflated tree into
 * fourteen slots: the root in slot 0, the included title bar in slot 1 and the twelve id-bearing
 * views in slots 2 to 13. These are passed positionally to the parent, and a first bind is
 * scheduled. No variables are bound, and invalidation, pending checks, the lifecycle owner and
 * execution all also reach the included title bar binding.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCustomServiceBindingImpl extends ActivityCustomServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root's include entry puts the title_bar_top binding in slot 1, created by
        // mapBindings when it meets the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_top"},
            new int[] {1},
            new int[] {com.syvirio.widget.bx.R.layout.title_bar_top});
        // Id-to-slot table. With slots 0 and 1 taken, these twelve ids fill slots 2 to 13 with no
        // gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.cl_bottom, 2);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.title_tv, 3);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.tv_top, 4);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.input_edit_view, 5);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.cl_middle, 6);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_title_top, 7);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.recycler_view, 8);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.cl_top, 9);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_title_bottom, 10);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.input_et, 11);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.tv_top2, 12);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.tv_top3, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: titleBar changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;

    public ActivityCustomServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCustomServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, input_edit_view in slot 5 becomes feedbackView, recycler_view in slot 8 becomes
        // messageList, title_tv in slot 3 becomes txtTitle1 and txt_title_bottom in slot 10
        // becomes txtTitle2. A view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.syvirio.widget.bx.view.high.FeedbackEditView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (com.syvirio.widget.bx.databinding.TitleBarTopBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[3]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[10]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[7]
            );
        // Registers this as the title bar's containing binding, so the title bar's rebind requests
        // go through this one.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's binding tag is cleared here; setRootTag then lets the root lead back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with the full-rebind bit (0x1 becomes 0x2), then
                // invalidates the title bar so both rebind together.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean flag word still reports pending work when the nested title bar has some.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single slot declared by the count of 1 in the constructor; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syvirio.widget.bx.databinding.TitleBarTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syvirio.widget.bx.databinding.TitleBarTopBinding TitleBar, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0, so 0x0 becomes 0x1; returning true makes the base class request
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so a change that lands during the nested pass leaves
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
