/*
 * View binding for the widget market layout. inflate builds the tree detached and optionally adds
 * it to a parent. bind then looks up five required children in a fixed order, stops at the first
 * one not found and throws with that view's resource name. The include is located as a plain View
 * and turned into its own LayoutEmptyBinding before the outer binding is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvirio.widget.bx.R;

/**
 * Binds the widget market: title bar, the refreshable grid and the empty / error view.
 */
public final class ActivityWidgetMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view, created from the include found under ic_layout.
   */
  @NonNull
  public final LayoutEmptyBinding emptyState;

  private ActivityWidgetMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutEmptyBinding emptyState) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to inflate with attachToRoot false, and then to addView only when attachToParent
    // is true; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_widget_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetMarketBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the id that was searched
    // for, and the code after the block reports it.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.srl_body;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_body;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include's root is looked up by the include's id and checked for null like the other
      // views.
      id = R.id.ic_layout;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyState = LayoutEmptyBinding.bind(emptyState);

      // Casts the root to LinearLayout, so bind must be given the layout's own root view.
      return new ActivityWidgetMarketBinding((LinearLayout) rootView, backButton, titleText, refreshLayout, recyclerView, binding_emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
