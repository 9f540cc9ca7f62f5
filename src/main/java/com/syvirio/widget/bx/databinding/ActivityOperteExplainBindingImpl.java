/*
 * Concrete data binding for activity_operte_explain. The constructor lets mapBindings collect
 * eleven slots: the root in slot 0, the included title bar in slot 1 and nine id-bearing views in
 * slots 2 to 10. It passes them to the parent in the parent's parameter order and schedules an
 * initial bind. There are no variables, and each lifecycle method also acts on the nested title
 * bar binding.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOperteExplainBindingImpl extends ActivityOperteExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the binding of the included title_bar_top layout, taken from the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_top"},
            new int[] {1},
            new int[] {com.syvirio.widget.bx.R.layout.title_bar_top});
        // Ids fill slots 2 to 10 in groups of three: txt_top, txt_title and txt_col for each of 1,
        // 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_top1, 2);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_title1, 3);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_col1, 4);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_top2, 5);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_title2, 6);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_col2, 7);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_top3, 8);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_title3, 9);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_col3, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: titleBar changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;

    public ActivityOperteExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOperteExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order maps ids to fields across names. txt_top1 in slot 2 becomes the ImageView
        // txtImg1, txt_col1 in slot 4 becomes the TextView txtTitle1, and txt_title1 in slot 3
        // becomes the TitleTextView txtTop1. Groups 2 and 3 follow the same pattern at slots 5 to
        // 7 and 8 to 10.
        super(bindingComponent, root, 1
            , (com.syvirio.widget.bx.databinding.TitleBarTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[3]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[6]
            , (com.syvirio.widget.widgets.view.TitleTextView) bindings[9]
            );
        // Makes the title bar send its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping, and setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so 0x1 becomes 0x2; the nested title bar is
                // invalidated too.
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
        // Own flags are checked under the lock, and the nested check runs after it is released.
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
        // Shares the owner with the nested title bar so its observers use the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // Marks the title bar dirty (0x0 becomes 0x1); returning true asks the base
                    // class for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset comes first, so changes arriving during the nested pass are kept as a new
            // pending bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
