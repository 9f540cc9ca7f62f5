/*
 * Abstract holder for the setting screen's included title bar and constraint row. Subclasses
 * supply the views through the protected constructor, and the static inflate methods create an
 * instance from R.layout.activity_setting.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;

/**
 * Advanced settings screen: the title bar and one row that opens the auto-start settings.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarTopBinding titleBarTop;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarTopBinding titleBarTop,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarTop = titleBarTop;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form supplies DataBindingUtil's default component to the deprecated
    // overload, which does the actual inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attachToRoot false), so the caller must add the root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
