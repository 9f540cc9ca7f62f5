/*
 * Maps the search layout into eleven slots, the root plus ten views found by id, and hands them to
 * the superclass in slot order. The include under ic_layout is wrapped in a LayoutEmptyBinding
 * when present. No fields are observed and no variables exist, so the dirty flag only records
 * invalidateAll (0x1) until executeBindings clears it.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;

public class ActivityWidgetSearchBindingImpl extends ActivityWidgetSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is registered by id rather than through sIncludes, which stays null; the
        // constructor binds it itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_search_layout, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.con_history, 5);
        sViewsWithIds.put(R.id.search_flow_view, 6);
        sViewsWithIds.put(R.id.rv_hot, 7);
        sViewsWithIds.put(R.id.flow_widget, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        // ic_layout takes slot 10, the last index, so mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.ic_layout, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityWidgetSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 10 was not filled, emptyState is passed as null; otherwise the included root is
        // wrapped by LayoutEmptyBinding.bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.syvirio.widget.bx.view.high.FlowGroupView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zhengsr.tablib.view.flow.TabVpFlowLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , bindings[10] != null ? LayoutEmptyBinding.bind((View) bindings[10]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields for a change to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens; no view is updated by this pass.
            mDirtyFlags = 0;
        }
    }
}
