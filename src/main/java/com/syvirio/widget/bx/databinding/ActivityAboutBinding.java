/*
 * Gives typed access to the views of the activity_about layout. inflate creates the view tree and
 * always hands it to bind. bind looks up six required children by id and only then builds the
 * holder, so an instance never has a missing view. The fields are fixed at construction, and
 * getRoot returns the layout's root as a ConstraintLayout.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.common.view.MaskImage;
import com.syvirio.widget.widgets.view.TitleTextView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView designImage;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final MaskImage mskBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final TitleTextView titleTv;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView designImage,
      @NonNull ImageView imageView11, @NonNull MaskImage mskBg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAbout, @NonNull TitleTextView titleTv) {
    this.rootView = rootView;
    this.designImage = designImage;
    this.imageView11 = imageView11;
    this.mskBg = mskBg;
    this.progressBar = progressBar;
    this.rvAbout = rvAbout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the next step so it happens once. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside a labeled block. The first one that returns null breaks
    // out with id still holding that id, so when several views are absent only the earliest is
    // reported: a layout lacking both msk_bg and title_tv fails naming msk_bg.
    missingId: {
      id = R.id.design_image;
      ImageView designImage = ViewBindings.findChildViewById(rootView, id);
      if (designImage == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.msk_bg;
      MaskImage mskBg = ViewBindings.findChildViewById(rootView, id);
      if (mskBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is found under recycler_view but stored as rvAbout.
      RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TitleTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The view passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, designImage, imageView11, mskBg,
          progressBar, rvAbout, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
