/*
 * View-binding holder whose single method returns the stored ConstraintLayout root as its concrete
 * layout type.
 */
package com.syvirio.widget.widgets.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTabTitleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
