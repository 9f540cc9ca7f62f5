/*
 * Gives typed access to activity_main's views: a FrameLayout container, a divider, a LinearLayout
 * tab bar and three RadioButton tabs. Both inflate methods route through bind, which finds all six
 * required ids before creating an instance. getRoot returns the root as a ConstraintLayout.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RadioButton firstTabButton;

  @NonNull
  public final RadioButton secondTabButton;

  @NonNull
  public final RadioButton thirdTabButton;

  /**
   * Parameter names differ from the fields: llTab is stored as bottomBar, and tabButton1 to
   * tabButton3 as firstTabButton to thirdTabButton.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containLayout, @NonNull View divider, @NonNull LinearLayout llTab,
      @NonNull RadioButton tabButton1, @NonNull RadioButton tabButton2,
      @NonNull RadioButton tabButton3) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.divider = divider;
    this.bottomBar = llTab;
    this.firstTabButton = tabButton1;
    this.secondTabButton = tabButton2;
    this.thirdTabButton = tabButton3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation, and attachment happens once below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks at the first id that is not found, leaving id set to it. The lookup
    // order therefore decides which id is reported: missing both ll_tab and thirdTabButton reports
    // ll_tab.
    missingId: {
      // The frame under fragment_container is stored as containLayout.
      id = R.id.fragment_container;
      FrameLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.firstTabButton;
      RadioButton tabButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tabButton1 == null) {
        break missingId;
      }

      id = R.id.secondTabButton;
      RadioButton tabButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tabButton2 == null) {
        break missingId;
      }

      id = R.id.thirdTabButton;
      RadioButton tabButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tabButton3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, containLayout, divider, llTab,
          tabButton1, tabButton2, tabButton3);
    }
    // The resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
