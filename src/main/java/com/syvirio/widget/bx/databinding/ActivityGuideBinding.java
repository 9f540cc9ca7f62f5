/*
 * Wraps an already-built HighLightLayout as a view binding. There is no inflate or bind here, so
 * callers construct it directly, and getRoot returns that layout.
 */
package com.syvirio.widget.bx.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syvirio.widget.bx.view.high.HighLightLayout;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final HighLightLayout rootView;

  public ActivityGuideBinding(@NonNull HighLightLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HighLightLayout getRoot() {
    return rootView;
  }
}
