/*
 * Binds the version update dialog layout without the data-binding runtime. inflate creates the
 * view tree, and bind looks up the three required children by id. bind either returns a binding
 * holding them or throws, naming the first id it could not find.
 */
package com.syvirio.widget.bx.databinding;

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

import com.syvirio.widget.bx.R;

/**
 * Binds the version update dialog: close, the release notes and the update button.
 */
public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  /**
   * Filled from the view with id tv_update.
   */
  @NonNull
  public final TextView versionText;

  private DialogVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage,
      @NonNull TextView contentText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root afterwards only when asked, so
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving this block early leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogVersionUpdateBinding((LinearLayout) rootView, closeImage, contentText, versionText);
    }
    // For example, if tv_content is absent, id still holds R.id.tv_content, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
