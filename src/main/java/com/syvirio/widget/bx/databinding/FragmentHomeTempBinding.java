/*
 * Exposes a NestedScrollView as a view binding root; getRoot returns the stored rootView field.
 */
package com.syvirio.widget.bx.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeTempBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
