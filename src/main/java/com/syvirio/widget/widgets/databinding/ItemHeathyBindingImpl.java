/*
 * Concrete binding for the healthy row. Each setHealthy or invalidateAll call sets a bit in
 * mDirtyFlags under the object lock and schedules a rebind. executeBindings later takes and clears
 * those bits and copies health_name into the label. hasPendingBindings reports true while any bit
 * remains set.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.WidgetConstants;
import com.syvirio.widget.widgets.bean.HealthyData;

public class ItemHeathyBindingImpl extends ItemHeathyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids fill binding slots 2 to 4. Slot 0 is the root, and slot 1, the name
        // label, is not in this map.
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeathyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHeathyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.healthName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It replaces any pending bits, including the
                // all-ones start value.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the FLAG id is accepted and any other id returns false. A non-null value of another
        // type throws ClassCastException at the cast.
        if (WidgetConstants.FLAG == variableId) {
            setHealthy((HealthyData.HealthyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHealthy(@Nullable HealthyData.HealthyBean Healthy) {
        this.healthy = Healthy;
        synchronized(this) {
            // Bit 0x1 marks the healthy value changed. It is ORed in so a pending full rebind is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(WidgetConstants.FLAG);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen in one locked step, so a set call racing with this bind
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String Healthyhealth_name = null;
        com.syvirio.widget.widgets.bean.HealthyData.HealthyBean healthy = this.healthy;

        // Mask 0x3 covers both bits. After setHealthy the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // name is read. A null healthy leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (healthy != null) {
                    // read healthy.health_name
                    Healthyhealth_name = healthy.health_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.healthName, Healthyhealth_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Healthy
        flag 1 (0x2L): null
    flag mapping end*/
}
