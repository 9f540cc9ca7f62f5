/*
 * Gives typed access to the tab strip and the ViewPager2 of R.layout.dialog_image_recommend and
 * inflates that layout through the data-binding library. The subclass supplies both views to the
 * constructor, after which they stay fixed, and callers wire the pager and tabs through these
 * fields. Inflation uses no parent and leaves the root unattached.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.syvirio.widget.widgets.R;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

/**
 * Data binding for the recommended image dialog: category tabs over a pager of image pages.
 */
public abstract class DialogImageRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TabVpFlowLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected DialogImageRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, TabVpFlowLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogImageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout params from the XML are not applied until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogImageRecommendBinding>inflateInternal(inflater, R.layout.dialog_image_recommend, null, false, component);
  }
}
