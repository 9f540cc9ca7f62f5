/*
 * Binds the discover section of the home screen. A single mapBindings pass fills 20 slots from
 * tags and ids, including an included search layout that is bound to its own binding class. The
 * constructor then clears the tags on the root and on the two "more" text views and requests a
 * full rebind. executeBindings consumes the dirty flag once and, when it is set, gives both text
 * views a sized end drawable. The instance lock guards the shared mDirtyFlags between
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.syvirio.widget.bx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHomeDiscoverBindingImpl extends FragmentHomeDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 have no entry here. They are the three views whose tags the constructor
        // clears, so the highest slot, 19, sets the array size of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362221, 3);
        sViewsWithIds.put(2131362997, 4);
        sViewsWithIds.put(2131363324, 5);
        sViewsWithIds.put(2131362436, 6);
        sViewsWithIds.put(2131362314, 7);
        sViewsWithIds.put(2131362265, 8);
        sViewsWithIds.put(2131362294, 9);
        sViewsWithIds.put(2131362266, 10);
        sViewsWithIds.put(2131362315, 11);
        sViewsWithIds.put(2131363194, 12);
        sViewsWithIds.put(2131362896, 13);
        sViewsWithIds.put(2131363320, 14);
        sViewsWithIds.put(2131363199, 15);
        sViewsWithIds.put(2131362897, 16);
        sViewsWithIds.put(2131362898, 17);
        sViewsWithIds.put(2131363322, 18);
        sViewsWithIds.put(2131362311, 19);
    }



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
    public FragmentHomeDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the root of an included layout. It is wrapped with
        // IcSearchLayoutBinding.bind only when present, so the superclass gets null if the layout
        // lacks it.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , bindings[3] != null ? IcSearchLayoutBinding.bind((View) bindings[3]) : null
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[17]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (View) bindings[14]
            , (View) bindings[18]
            , (BannerViewPager) bindings[5]
            );
        // These three views were reached through their tags. The tags are cleared here, after
        // mapping, and the root then receives this binding through setRootTag.
        this.rootLayout.setTag(null);
        this.moreText.setTag(null);
        this.secondMoreText.setTag(null);
        setRootTag(root);
        // This sets bit 0x1, so the first executeBindings call applies the end drawables.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, and the view work runs outside it. A new
        // invalidateAll during the drawable setup therefore leaves a fresh pending flag instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is only ever set by invalidateAll, so the drawables are reapplied only after a
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                // The drawable is requested with bounds of 6 dp by 10 dp, converted to pixels by
                // ScreenAdapter.dpToPx, and set at the end of the text. secondMoreText below makes
                // its own request with the same resource and size.
                TextViewBindingAdapter.setDrawableEnd(this.moreText, ResourceUtils.getDrawableWithBounds(2131689516, ScreenAdapter.dpToPx(6.0F), ScreenAdapter.dpToPx(10.0F)));
                TextViewBindingAdapter.setDrawableEnd(this.secondMoreText, ResourceUtils.getDrawableWithBounds(2131689516, ScreenAdapter.dpToPx(6.0F), ScreenAdapter.dpToPx(10.0F)));
        }
    }
}
