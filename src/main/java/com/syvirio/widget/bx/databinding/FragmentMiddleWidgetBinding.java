/*
 * Binds the middle-widget fragment layout, whose only referenced view is its LinearLayout root.
 * The inflate method inflates the layout detached, adds it to the parent only if asked, and wraps
 * it through bind.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMiddleWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private FragmentMiddleWidgetBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMiddleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiddleWidgetBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException named "rootView" before the cast runs. A
    // non-null root that is not a LinearLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMiddleWidgetBinding((LinearLayout) rootView);
  }
}
