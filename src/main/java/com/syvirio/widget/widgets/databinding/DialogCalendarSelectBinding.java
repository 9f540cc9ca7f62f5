/*
 * Holds the cancel and confirm buttons and the date picker of the date dialog layout. A concrete
 * subclass supplies the views, and the static inflate methods build the layout detached and return
 * it as this type.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.loper7.date_time_picker.DateTimePicker;
import com.syvirio.widget.widgets.R;

/**
 * Data binding for the date dialog: cancel and confirm buttons over a date picker.
 */
public abstract class DialogCalendarSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final DateTimePicker picker;

  /**
   * Arguments are positional, with two TextViews in a row. Swapping cancel and confirm in the
   * subclass call would compile but cross the two buttons.
   */
  protected DialogCalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelView, TextView confirmView, DateTimePicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.picker = picker;
  }

  @NonNull
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root.
    return ViewDataBinding.<DialogCalendarSelectBinding>inflateInternal(inflater, R.layout.dialog_calendar_select, null, false, component);
  }
}
