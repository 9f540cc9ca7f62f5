/*
 * Abstract binding of the title bar, exposing its back ImageView and title TextView as final
 * fields; it declares no bindable variables.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Title bar included at the top of several screens: a back arrow and a centred title.
 */
public abstract class TitleBarTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * The generated subclass passes these from slots 1 and 2 of its mapped view array.
   */
  protected TitleBarTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }
}
