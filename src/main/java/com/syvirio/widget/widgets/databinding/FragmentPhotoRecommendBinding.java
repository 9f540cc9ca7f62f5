/*
 * Binds R.layout.fragment_photo_recommend without data binding: inflate builds the tree and bind
 * finds the refresh layout and the list by id, failing fast if either is absent. The binding holds
 * the root FrameLayout and both views for the fragment to use.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvirio.widget.widgets.R;

/**
 * View binding for a page of recommended images: the refresh layout around the image list.
 */
public final class FragmentPhotoRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final SmartRefreshLayout smartView;

  private FragmentPhotoRecommendBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvLayout, @NonNull SmartRefreshLayout smartView) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.smartView = smartView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent's layout params still apply; a true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; smart_view is checked first, so with both missing the message names it.
    missingId: {
      id = R.id.smart_view;
      SmartRefreshLayout smartView = ViewBindings.findChildViewById(rootView, id);
      if (smartView == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RecyclerView rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentPhotoRecommendBinding((FrameLayout) rootView, rvLayout, smartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
