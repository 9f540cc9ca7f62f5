/*
 * View-binding holder that only exposes its stored ConstraintLayout root through getRoot, typed as
 * ConstraintLayout instead of plain View.
 */
package com.syvirio.widget.widgets.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotoVerImageBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
