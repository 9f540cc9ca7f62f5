/*
 * View binding for the splash layout. inflate creates the view tree, and bind looks up the one
 * required child and throws if it is absent. The root must be a FrameLayout, since bind casts it
 * before construction.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

/**
 * Binds the splash layout: the status bar spacer above the splash picture.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contentView;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on break, the message names the missing view.
      id = R.id.view_header;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((FrameLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
