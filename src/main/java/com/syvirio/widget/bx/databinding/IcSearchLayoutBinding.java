/*
 * Binds a search layout with a ConstraintLayout root. bind finds a TextView with R.id.label and an
 * ImageView with R.id.icon, keeps the label as searchInput, and throws an exception naming the
 * first id not found. There is no inflate method, so callers bind a view that already exists.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

public final class IcSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view found by R.id.label; the constructor's label parameter is stored here.
   */
  @NonNull
  public final TextView searchInput;

  @NonNull
  public final ImageView icon;

  private IcSearchLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView label,
      @NonNull ImageView icon) {
    this.root = root;
    this.searchInput = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IcSearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found, for the error message.
    int id;
    // The label is looked up before the icon, so if both are missing the message names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout or the cast fails.
      return new IcSearchLayoutBinding((ConstraintLayout) rootView, label, icon);
    }
    // getResourceName gives the missing id's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
