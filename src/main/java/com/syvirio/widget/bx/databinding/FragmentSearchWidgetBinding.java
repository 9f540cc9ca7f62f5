/*
 * Declares the search widget layout's view fields and the ways to inflate it. A subclass fills the
 * four fields through the protected constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_search_widget; the three-argument form
 * adds the default component from DataBindingUtil.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchWidgetBinding extends ViewDataBinding {
  /**
   * Set from the included empty layout, which the subclass wraps with LayoutEmptyBinding.bind.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library. The subclass takes it from
   * the swipeRefreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; its subclass passes
   * 0.
   */
  protected FragmentSearchWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }

  @NonNull
  public static FragmentSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the view to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSearchWidgetBinding>inflateInternal(inflater, R.layout.fragment_search_widget, root, attachToRoot, component);
  }

}
