/*
 * Wraps the small widget layout, whose root LinearLayout is the only view it exposes. inflate
 * builds the view and hands it to bind, which casts and wraps it.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvirio.widget.bx.R;

public final class FragmentSmallWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private FragmentSmallWidgetBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. parent must therefore be
    // non-null when attachToParent is true, while parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_small_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallWidgetBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentSmallWidgetBinding((LinearLayout) rootView);
  }
}
