/*
 * View binding for the network error layout: bind finds the tv_refresh TextView under the root and
 * wraps both, or throws if that view is absent.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

/**
 * Binds the network error view: a message and a retry button.
 */
public final class Layout404Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retryButton;

  private Layout404Binding(@NonNull LinearLayout rootView,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout404Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view.
    missingId: {
      id = R.id.tv_refresh;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new Layout404Binding((LinearLayout) rootView, retryButton);
    }
    // getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
