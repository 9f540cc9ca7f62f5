/*
 * Holds the cancel and confirm buttons and the colour picker of the colour dialog layout. A
 * concrete subclass supplies the views, and the static inflate methods build the layout detached
 * and return it as this type.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syvirio.widget.widgets.R;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Data binding for the colour dialog: cancel and confirm buttons over a colour picker.
 */
public abstract class DialogColorSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView confirmView;

  /**
   * The parameter order is cancel, picker, confirm. The two TextViews are not adjacent, but
   * swapping them in the subclass call would still compile.
   */
  protected DialogColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelView, ColorPickerView colorPicker, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.colorPicker = colorPicker;
    this.confirmView = confirmView;
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root.
    return ViewDataBinding.<DialogColorSelectBinding>inflateInternal(inflater, R.layout.dialog_color_select, null, false, component);
  }
}
