/*
 * Exposes the dialog layout's RecyclerView as a typed field and inflates
 * R.layout.dialog_constellation_select through the data-binding library; the concrete subclass
 * fills the field from the inflated views. Both inflate overloads build the tree without a parent
 * and without attaching it, so the caller has to set the root as the dialog's content itself.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvirio.widget.widgets.R;

/**
 * Data binding for the constellation dialog: the grid of the twelve signs.
 */
public abstract class DialogConstellationSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogConstellationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogConstellationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConstellationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConstellationSelectBinding>inflateInternal(inflater, R.layout.dialog_constellation_select, null, false, component);
  }
}
