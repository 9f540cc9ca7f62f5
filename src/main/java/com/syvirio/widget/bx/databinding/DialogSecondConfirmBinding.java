/*
 * Exposes the confirm dialog's title, cancel and confirm text views as final fields, set once by
 * the subclass constructor. The inflate methods build the binding from the dialog_second_confirm
 * layout with either the default or a given binding component.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;

/**
 * Confirmation dialog: a bold title and cancel / confirm buttons.
 */
public abstract class DialogSecondConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  protected DialogSecondConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogSecondConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSecondConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must attach the returned root, and the root's own
    // layout_ attributes are ignored when inflating without a parent.
    return ViewDataBinding.<DialogSecondConfirmBinding>inflateInternal(inflater, R.layout.dialog_second_confirm, null, false, component);
  }
}
