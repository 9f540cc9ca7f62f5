/*
 * Holds typed references to the widget fragment layout's views. inflate builds the hierarchy and
 * passes its root to bind. bind looks up seven required children by id in a fixed order, then
 * either builds the binding or throws an exception naming the first id it did not find. Callers
 * reach the views only through the public final fields and getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.syvirio.widget.bx.R;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class FragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A tab flow layout from the tablib library, found by R.id.flowLayout.
   */
  @NonNull
  public final TabVpFlowLayout flowLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstLabel;

  /**
   * Filled from R.id.title_view, not from an id named after this field.
   */
  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWidgetBinding(@NonNull LinearLayout root, @NonNull TabVpFlowLayout flowLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found, for the error message.
    int id;
    // Each step records its id before the lookup, so after a break id names the view that was
    // missing. For example, if first_image is absent, the search stops there and the message names
    // first_image, even if later views are also missing.
    missingId: {
      id = R.id.flowLayout;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches.
      TabVpFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.third_image);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.first_label);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root itself must be a LinearLayout or
      // the cast fails.
      return new FragmentWidgetBinding((LinearLayout) rootView, flowLayout, firstImage, secondImage,
          thirdImage, firstLabel, secondLabel, viewPager);
    }
    // getResourceName turns the numeric id into its full package, type and name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
