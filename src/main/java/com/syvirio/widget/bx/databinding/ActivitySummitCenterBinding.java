/*
 * Abstract holder for the submission centre views: the included title bar and two text views. The
 * protected constructor only stores what the subclass passes, and inflate builds an instance from
 * R.layout.activity_summit_center with no parent.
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
 * Submission centre: the title bar, the address text and a copy button.
 */
public abstract class ActivitySummitCenterBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarTopBinding titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView copyButton;

  protected ActivitySummitCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarTopBinding titleBar,
      TextView contentText,
      TextView copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.copyButton = copyButton;
  }

  @NonNull
  public static ActivitySummitCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySummitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and adding it to
    // a group is left to the caller.
    return ViewDataBinding.<ActivitySummitCenterBinding>inflateInternal(inflater, R.layout.activity_summit_center, null, false, component);
  }
}
