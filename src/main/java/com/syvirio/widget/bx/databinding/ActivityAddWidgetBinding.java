/*
 * Declares the data-binding holder for activity_add_widget: the views and nested bindings the
 * screen uses, set once by the concrete subclass through the protected constructor. The static
 * inflate methods inflate the layout without a parent and let the data binding library create the
 * concrete binding for it. The one-argument form uses the app-wide default binding component.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;

public abstract class ActivityAddWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final TitleBarTopBinding titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the
   * subclass passes 1, for its included title bar.
   */
  protected ActivityAddWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyLayout, TitleBarTopBinding titleBar, ImageView imageView,
      RelativeLayout layoutHeader, RecyclerView recyclerView, View spaceView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached, with no parent-derived layout params.
    return ViewDataBinding.<ActivityAddWidgetBinding>inflateInternal(inflater, R.layout.activity_add_widget, null, false, component);
  }
}
