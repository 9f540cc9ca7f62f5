/*
 * Holds the three views of the hot city dialog layout. A concrete subclass finds them, and the
 * static inflate methods build the layout detached and return that subclass as this type.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvirio.widget.widgets.R;

/**
 * Data binding for the hot city dialog: the picked city, the search box and the city list.
 */
public abstract class DialogBottomHotCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvCity;

  /**
   * The parameter order is search box, list, then city text, and the subclass must pass its views
   * in exactly that order.
   */
  protected DialogBottomHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvCity, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvCity = rvCity;
    this.tvCity = tvCity;
  }

  @NonNull
  public static DialogBottomHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the dialog must place the returned root itself.
    return ViewDataBinding.<DialogBottomHotCityBinding>inflateInternal(inflater, R.layout.dialog_bottom_hot_city, null, false, component);
  }
}
