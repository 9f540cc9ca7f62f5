/*
 * Exposes the tip dialog's icon and four text views as final fields, which the subclass
 * constructor fills once from the inflated layout. Callers create it with inflate, which uses the
 * dialog_home_tip layout and the default binding component.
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

/**
 * Centred tip dialog: an icon, a title, the message and two buttons (agree and decline).
 */
public abstract class DialogHomeTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  /**
   * The constructor stores its arguments in order, so the subclass must pass views in exactly this
   * sequence.
   */
  protected DialogHomeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView titleText,
      TextView timeText,
      TextView contentText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.actionText = actionText;
  }

  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, with a null parent, ready to be set as a dialog's content.
    return ViewDataBinding.<DialogHomeTipBinding>inflateInternal(inflater, R.layout.dialog_home_tip, null, false, component);
  }
}
