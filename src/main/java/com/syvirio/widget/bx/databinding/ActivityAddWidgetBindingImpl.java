/*
 * Concrete data binding for activity_add_widget. The constructor has mapBindings walk the inflated
 * tree into an eight-slot array, passes the slots to the parent constructor and schedules a first
 * bind. No variables are bound here. The dirty-flag word only tracks pending rebinds, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * included title bar binding.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddWidgetBindingImpl extends ActivityAddWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its include entry places the binding of the title_bar_top layout in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_top"},
            new int[] {3},
            new int[] {com.syvirio.widget.bx.R.layout.title_bar_top});
        // Maps each id to its array slot. Slot 1 has no id entry, so mapBindings fills it from the
        // view's binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.divider, 2);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.space_view, 4);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.image_view, 5);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.txt_col1, 6);
        sViewsWithIds.put(com.syvirio.widget.bx.R.id.recycler_view, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: titleBar changed, bit 1: full rebind requested
    private  long mDirtyFlags = -1L;

    public ActivityAddWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the view with id divider, wrapped by LayoutEmptyBinding.bind, and
        // emptyLayout is null when that slot is empty. The 1 is the local field count, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , bindings[2] != null ? com.syvirio.widget.bx.databinding.LayoutEmptyBinding.bind((android.view.View) bindings[2]) : null
            , (com.syvirio.widget.bx.databinding.TitleBarTopBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings matched these views by their binding tags, which are cleared once consumed.
        // setRootTag then attaches this binding to the root.
        this.layoutHeader.setTag(null);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind request so executeBindings is scheduled once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any pending title-bar bit:
                // 0x1 becomes 0x2.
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
        // Pending work in the included title bar also counts, since executeBindings drives it.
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
            // Sets bit 0 under the lock, so flags of 0x2 become 0x3. Returning true tells the base
            // class to request a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a title-bar change reported while it
            // runs sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
