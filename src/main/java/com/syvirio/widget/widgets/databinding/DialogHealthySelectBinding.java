/*
 * Holds the three named views of R.layout.dialog_healthy_select, two RecyclerViews and a SlideBar,
 * as typed public fields and inflates that layout through the data-binding library. The concrete
 * subclass supplies the views to the constructor, and callers read the fields after inflate.
 * Inflation passes no parent and does not attach, so the caller places the root itself.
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
import com.syvirio.widget.widgets.view.SlideBar;

/**
 * Data binding for the health code region dialog: the region list, the letter list and the letter bar.
 */
public abstract class DialogHealthySelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBar;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final SlideBar slideBar;

  /**
   * Arguments follow field name order; the subclass takes them from slots that follow a different
   * order.
   */
  protected DialogHealthySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBar, RecyclerView rvLayout, SlideBar slideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBar = rvBar;
    this.rvLayout = rvLayout;
    this.slideBar = slideBar;
  }

  @NonNull
  public static DialogHealthySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHealthySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHealthySelectBinding>inflateInternal(inflater, R.layout.dialog_healthy_select, null, false, component);
  }
}
