/*
 * Implements ViewBinding with just a LinearLayout root returned by getRoot, and provides no
 * inflate or bind method of its own.
 */
package com.syvirio.widget.bx.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcLayoutSkeltonHomeBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
