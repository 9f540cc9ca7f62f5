/*
 * Abstract binding for the padding layout, created through two static inflate overloads. The
 * one-argument form supplies the default component and forwards to the two-argument form. That
 * form asks ViewDataBinding to build the generated binding.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.widgets.R;

public abstract class ViewPadding11Binding extends ViewDataBinding {
  protected ViewPadding11Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewPadding11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_padding_11 with the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewPadding11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the inflated root detached, so the caller must
    // add it to a parent.
    return (ViewPadding11Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_padding_11, null, false,
        component);
  }
}
