/*
 * View-binding holder whose single method returns the stored RelativeLayout root, giving callers
 * the concrete RelativeLayout type.
 */
package com.syvirio.widget.widgets.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WdBackWardMarketMiddleTemplateIdRemoteViewCommonBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
