/*
 * Abstract holder for the search screen. It exposes nine views plus the binding of an included
 * layout, all stored by the protected constructor in the order a subclass passes them. No
 * variables are declared, so the inflate pair only picks a component and inflates
 * R.layout.activity_widget_search detached.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.view.high.FlowGroupView;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

/**
 * Search screen: the search box, history labels, hot words, result tabs with their pager and the empty view.
 */
public abstract class ActivityWidgetSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FlowGroupView flowGroup;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TabVpFlowLayout tabFlowLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The included layout is exposed as its LayoutEmptyBinding, not as a View.
   */
  @NonNull
  public final LayoutEmptyBinding emptyState;

  /**
   * The parameter order must match the subclass's super call, which passes the mapped slots 1 to
   * 10 in this sequence.
   */
  protected ActivityWidgetSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout,
      EditText searchInput,
      ImageView clearButton,
      TextView cancelText,
      LinearLayout rootLayout,
      FlowGroupView flowGroup,
      RecyclerView resultList,
      TabVpFlowLayout tabFlowLayout,
      ViewPager2 pager,
      LayoutEmptyBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.cancelText = cancelText;
    this.rootLayout = rootLayout;
    this.flowGroup = flowGroup;
    this.resultList = resultList;
    this.tabFlowLayout = tabFlowLayout;
    this.pager = pager;
    this.emptyState = emptyState;
  }

  @NonNull
  public static ActivityWidgetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component; the two-argument form is deprecated but still does the
    // actual work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and no attachment, so adding the root to the screen is up to the
    // caller.
    return ViewDataBinding.<ActivityWidgetSearchBinding>inflateInternal(inflater, R.layout.activity_widget_search, null, false, component);
  }
}
