/*
 * View binding for the bitmap demo layout. inflate builds the view tree from
 * R.layout.activity_bitmap_demo and hands its root to bind. bind looks up the three required
 * children and wraps them with the LinearLayout root, or throws naming the first child it cannot
 * find.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.widgets.R;

public final class ActivityBitmapDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ActivityBitmapDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView action,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.action = action;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBitmapDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBitmapDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself when asked; attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bitmap_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBitmapDemoBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if action and iv are found but tv is not, the message names R.id.tv.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBitmapDemoBinding((LinearLayout) rootView, action, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
