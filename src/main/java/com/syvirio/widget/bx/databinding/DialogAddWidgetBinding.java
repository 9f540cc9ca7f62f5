/*
 * Holds the inflated brand-list dialog layout and exposes its single RecyclerView. Callers build
 * it through the static inflate methods, which hand the work to the data-binding runtime with the
 * dialog_add_widget layout.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;

/**
 * Bottom dialog listing the phone brands whose install tutorial can be played.
 */
public abstract class DialogAddWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogAddWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, so adapters registered there
    // apply to this binding too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root comes back detached and the dialog that
    // owns it must set it as its content.
    return ViewDataBinding.<DialogAddWidgetBinding>inflateInternal(inflater, R.layout.dialog_add_widget, null, false, component);
  }
}
