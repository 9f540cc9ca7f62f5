/*
 * Bare view binding holding a LinearLayout root that getRoot returns; it offers no inflate, bind
 * or child views.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
