/*
 * Abstract data-binding base for the "mine" fragment layout. It holds a content ConstraintLayout,
 * four ImageViews, a RecyclerView, a divider View, a TextView and a TitleTextView, all supplied by
 * a subclass through the protected constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout's resource id. The three-argument form uses the
 * library's default binding component.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.view.TitleTextView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleTextView titleView;

  /**
   * The views arrive already cast by the subclass in this parameter order. _localFieldCount goes
   * to the base class, which sizes its tracking of observable fields from it.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView topImage, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, RecyclerView recyclerView, View divider, TextView titleText,
      TitleTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.topImage = topImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This reads the component set globally through DataBindingUtil and forwards it, so all
    // bindings inflated this way share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true. The
    // binding the data binding library creates for the layout is returned typed as this base
    // class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, 2131558520, root, attachToRoot, component);
  }
}
