/*
 * View-binding holder whose getRoot returns the stored LinearLayout root, so callers get the
 * concrete layout type.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSmallImageBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
