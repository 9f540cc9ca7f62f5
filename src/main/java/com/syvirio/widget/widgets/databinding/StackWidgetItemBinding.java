/*
 * View-binding holder whose getRoot returns the stored TextView root, which is the whole layout.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StackWidgetItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
