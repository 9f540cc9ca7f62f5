/*
 * Abstract data-binding base for the item-widget fragment layout. It holds an included empty-state
 * binding, a RelativeLayout container, a RecyclerView and a title TextView, and subclasses supply
 * them through the protected constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's resource id. The three-argument form uses the
 * library's default binding component.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The views are passed in already cast by the subclass. _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected FragmentItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyLayout, RelativeLayout container, RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies whichever component was set globally through DataBindingUtil.
    // With none set, this call behaves like the four-argument form given a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding library create the binding for
    // it. The result is returned typed as this base class.
    return ViewDataBinding.<FragmentItemWidgetBinding>inflateInternal(inflater, 2131558518, root, attachToRoot, component);
  }
}
