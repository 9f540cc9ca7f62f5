/*
 * Minimal view binding that keeps only a RelativeLayout root and returns it from getRoot, with no
 * factory methods or child views.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDemoPictureClipBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
