/*
 * Exposes the time-picker dialog's cancel and confirm text views and its DateTimePicker as final
 * fields, filled once by the subclass constructor. The inflate overloads create the binding from
 * the dialog_day_time_select layout.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.loper7.date_time_picker.DateTimePicker;
import com.syvirio.widget.bx.R;

/**
 * Bottom dialog picking the reminder time: cancel, confirm and the hour/minute picker.
 */
public abstract class DialogDayTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final DateTimePicker dateTimePicker;

  protected DialogDayTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView confirmButton,
      DateTimePicker dateTimePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateTimePicker = dateTimePicker;
  }

  @NonNull
  public static DialogDayTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDayTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the dialog using the binding must place
    // the returned root itself.
    return ViewDataBinding.<DialogDayTimeSelectBinding>inflateInternal(inflater, R.layout.dialog_day_time_select, null, false, component);
  }
}
