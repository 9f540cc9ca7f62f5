/*
 * Holds typed references to a tools header with five icons and five item containers. inflate
 * creates the layout and passes the root to bind. bind looks up the ten children by id, icons
 * first and then items, and either returns a binding with every field set or throws an exception
 * naming the first id that was missing. getRoot returns the root cast as a LinearLayout.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvirio.widget.bx.R;

public final class HeaderToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The five icon fields are separate ImageViews, each found by its own id.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  /**
   * The item fields are LinearLayout containers, separate from the icons, and bind requires all
   * five.
   */
  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final LinearLayout itemFour;

  @NonNull
  public final LinearLayout itemFive;

  private HeaderToolsBinding(@NonNull LinearLayout root, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull LinearLayout itemOne, @NonNull LinearLayout itemTwo,
      @NonNull LinearLayout itemThree, @NonNull LinearLayout itemFour,
      @NonNull LinearLayout itemFive) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolsBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found, for the error message.
    int id;
    // Lookups run in a fixed order: iconOne to iconFive, then itemOne to itemFive. id is set
    // before each lookup, so a break leaves id on the missing view. For example, if iconThree and
    // itemTwo are both absent, the message names iconThree, because the search stops at the first
    // miss.
    missingId: {
      id = R.id.iconOne;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, R.id.iconOne);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, R.id.iconTwo);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, R.id.iconThree);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, R.id.iconFour);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, R.id.iconFive);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.itemOne;
      // Each item must exist as a LinearLayout in the layout, just like the icons above.
      LinearLayout itemOne = ViewBindings.findChildViewById(rootView, R.id.itemOne);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, R.id.itemTwo);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.itemThree;
      LinearLayout itemThree = ViewBindings.findChildViewById(rootView, R.id.itemThree);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.itemFour;
      LinearLayout itemFour = ViewBindings.findChildViewById(rootView, R.id.itemFour);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.itemFive;
      LinearLayout itemFive = ViewBindings.findChildViewById(rootView, R.id.itemFive);
      if (itemFive == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must be a LinearLayout or the cast
      // fails.
      return new HeaderToolsBinding((LinearLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          iconFive, itemOne, itemTwo, itemThree, itemFour, itemFive);
    }
    // getResourceName gives the id's full package, type and name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
