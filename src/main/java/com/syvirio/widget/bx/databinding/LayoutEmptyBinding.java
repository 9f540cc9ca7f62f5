/*
 * View binding for the empty state layout. bind looks up four children of the root in a fixed
 * order. It binds the last one, the root of the network error layout, through Layout404Binding,
 * and returns all of them with the root cast to FrameLayout. The first lookup that fails ends the
 * search and is reported as a NullPointerException naming that view.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

/**
 * Binds the empty view: an image and a text, a loading spinner and the network error view (both
 * hidden) over them.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Layout404Binding errorBinding;

  private LayoutEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView,
      @NonNull ProgressBar loadingView,
      @NonNull TextView emptyText,
      @NonNull Layout404Binding errorBinding) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.emptyText = emptyText;
    this.errorBinding = errorBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.con_layout;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ic_404;
      // Kept as a plain View because Layout404Binding.bind does its own cast and lookups on it.
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      // If the error layout lacks tv_refresh, the exception comes from this nested bind, with that
      // view's name.
      Layout404Binding binding_errorBinding = Layout404Binding.bind(errorBinding);

      return new LayoutEmptyBinding((FrameLayout) rootView, contentView, loadingView, emptyText, binding_errorBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
