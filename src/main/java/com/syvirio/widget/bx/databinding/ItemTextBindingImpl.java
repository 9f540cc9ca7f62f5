/*
 * Concrete binding for a settings row. The constructor maps the root and one TextView into a
 * two-slot array, both found through layout tags since the id map is null. setSettingBean stores
 * the bean, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, then writes the bean's content field into the TextView.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvirio.widget.widgets.WidgetConstants;

public class ItemTextBindingImpl extends ItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 is settingBean and 0x2 a full invalidation; the initial -1 counts as both.
     */
    private long mDirtyFlags = -1L;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only WidgetConstants.FLAG is accepted; any other id returns false and changes nothing.
        if (WidgetConstants.FLAG == variableId) {
            setSettingBean((com.syvirio.widget.bx.bean.SettingBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingBean(@Nullable com.syvirio.widget.bx.bean.SettingBean settingBean) {
        this.settingBean = settingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(WidgetConstants.FLAG);
        // requestRebind defers the view update, so several setter calls before the next pass
        // produce one text write.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter racing this pass sets a fresh bit that the
            // next pass sees.
            mDirtyFlags = 0;
        }
        com.syvirio.widget.bx.bean.SettingBean settingBean = this.settingBean;
        // Example: right after construction dirtyFlags is 0x2; 0x2 & 0x3 is 2, so the text is
        // written, either as content or cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, settingBean != null ? settingBean.content : null);
        }
    }
}
