/*
 * Binds the picture crop layout by looking up its six required views and keeping them in final
 * fields. Both inflate overloads end in bind, which either returns a complete binding or throws
 * naming the first view it could not find. A caller therefore never gets a binding with a null
 * field.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvirio.widget.common.ui.widget.clip.ClipImageView;
import com.syvirio.widget.widgets.R;

/**
 * View binding for the picture crop screen: the crop view and its action row.
 */
public final class ActivityPictureCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ClipImageView clipImage;

  @NonNull
  public final TextView completeView;

  @NonNull
  public final TextView inverseView;

  @NonNull
  public final TextView reloadView;

  @NonNull
  public final TextView shunView;

  private ActivityPictureCutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelView, @NonNull ClipImageView clipImage, @NonNull TextView completeView, @NonNull TextView inverseView, @NonNull TextView reloadView, @NonNull TextView shunView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.clipImage = clipImage;
    this.completeView = completeView;
    this.inverseView = inverseView;
    this.reloadView = reloadView;
    this.shunView = shunView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind gets the layout root
    // either way. With a parent, the root still gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_picture_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break, id names the missing view. The order
    // of the checks decides which view is reported when several are missing.
    missingId: {
      id = R.id.clip_image;
      // Searches only below rootView; the root itself is not matched.
      ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.reload_view;
      TextView reloadView = ViewBindings.findChildViewById(rootView, id);
      if (reloadView == null) {
        break missingId;
      }

      id = R.id.inverse_view;
      TextView inverseView = ViewBindings.findChildViewById(rootView, id);
      if (inverseView == null) {
        break missingId;
      }

      id = R.id.shun_view;
      TextView shunView = ViewBindings.findChildViewById(rootView, id);
      if (shunView == null) {
        break missingId;
      }

      id = R.id.complete_view;
      TextView completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPictureCutBinding((RelativeLayout) rootView, cancelView, clipImage, completeView, inverseView, reloadView, shunView);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
