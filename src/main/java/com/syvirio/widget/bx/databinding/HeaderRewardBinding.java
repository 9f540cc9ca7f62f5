/*
 * Declares the reward header binding. It has four view fields, each set once through the protected
 * constructor. Both inflate overloads create the layout detached from any parent through
 * inflateInternal; the one-argument form uses the default component from DataBindingUtil.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.widgets.view.TitleTextView;

public abstract class HeaderRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  /**
   * A TitleTextView from the app's widgets package, found by R.id.title_view.
   */
  @NonNull
  public final TitleTextView titleView;

  @NonNull
  public final TextView valueText;

  /**
   * A subclass must pass the views in this order: icon, subtitle, title, value.
   */
  protected HeaderRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView subtitleText, TitleTextView titleView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleView = titleView;
    this.valueText = valueText;
  }

  @NonNull
  public static HeaderRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag leave the root detached for the caller to place.
    return ViewDataBinding.<HeaderRewardBinding>inflateInternal(inflater, R.layout.header_reward, null, false, component);
  }

}
