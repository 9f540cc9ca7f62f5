/*
 * Binds the video-play dialog layout to typed view fields. The public constructor walks the root
 * view once through mapBindings, which fills a 12-slot array: slot 0 is cast to the root
 * ConstraintLayout, and slots 1 to 11 are located through the id table. The private constructor
 * passes those views to the superclass in its fixed parameter order. The binding keeps no
 * variables and observes no fields, so its only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears, each under the instance lock.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.widgets.view.TitleTextView;

public class DialogVideoPlayBindingImpl extends DialogVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot from 1 to 11 appears
        // once, so the array size passed to mapBindings must stay at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362218, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131363269, 3);
        sViewsWithIds.put(2131363161, 4);
        sViewsWithIds.put(2131363333, 5);
        sViewsWithIds.put(2131362321, 6);
        sViewsWithIds.put(2131363314, 7);
        sViewsWithIds.put(2131363197, 8);
        sViewsWithIds.put(2131362220, 9);
        sViewsWithIds.put(2131363198, 10);
        sViewsWithIds.put(2131362258, 11);
    }



    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a pending rebind
        // is seen from any thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout. The method stores nothing and answers true
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Setting it marks the whole layout
                // for a rebind, and requestRebind then schedules executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = -1L;
    public DialogVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 12 is one more than the highest slot in sViewsWithIds. A view whose id is
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass parameters, not the slot order. For
        // example, bindings[9] comes third because that parameter is the first ImageView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TitleTextView) bindings[3]
            , (View) bindings[7]
            , (View) bindings[2]
            , (VideoView) bindings[5]
            );
        // This clears the tag mapBindings read on the root before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so running the bindings only clears the dirty
            // state.
            mDirtyFlags = 0;
        }
    }
}
