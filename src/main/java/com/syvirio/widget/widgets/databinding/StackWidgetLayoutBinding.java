/*
 * View-binding holder whose getRoot returns the stored FrameLayout root, so callers get the
 * concrete type.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StackWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
