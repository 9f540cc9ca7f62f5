/*
 * Binds the item-widget fragment layout. It maps five slots from the root with mapBindings, then
 * passes the container, list, title and the binding of an included empty-state layout up to
 * FragmentItemWidgetBinding. The root ConstraintLayout is kept in a private field because the base
 * class has no slot for it. There are no variables or expressions, so the dirty flag only records
 * that a rebind was requested and executeBindings simply clears it.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentItemWidgetBindingImpl extends FragmentItemWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed. They are the root and the container, whose tags the
        // constructor clears after mapping. The highest slot here, 4, gives the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362218, 2);
        sViewsWithIds.put(2131363269, 3);
        sViewsWithIds.put(2131362898, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared. The method stores nothing and answers true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = -1L;
    public FragmentItemWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentItemWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout's root. It is bound to LayoutEmptyBinding only when
        // present, so emptyLayout can be null even though the base field is marked NonNull.
        super(bindingComponent, root, 0
            , bindings[2] != null ? LayoutEmptyBinding.bind((View) bindings[2]) : null
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root is read from slot 0 after the superclass call, because the base constructor
        // takes no parameter for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // This sets the dirty flag so that a pending-bindings check reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
