/*
 * Binds the home fragment layout to twenty-seven child views plus a CustomNestedScrollView root,
 * all held in final fields. The inflate method inflates the layout detached, attaches it by hand
 * if asked, and delegates to bind. bind looks up each required child by id in a fixed order and
 * builds the instance only when all of them are found. The first absent view stops the search and
 * turns into a NullPointerException that names that view's resource.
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

import com.syvirio.widget.common.ui.widget.CustomNestedScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CustomNestedScrollView rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  @NonNull
  public final RecyclerView listFive;

  @NonNull
  public final RecyclerView listSix;

  @NonNull
  public final RecyclerView listSeven;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * The constructor only stores the views. Callers go through bind, which has already checked each
   * one for null.
   */
  private FragmentHomeBinding(@NonNull CustomNestedScrollView rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutFive,
      @NonNull LinearLayout layoutSix, @NonNull LinearLayout layoutSeven,
      @NonNull LinearLayout layoutEight, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull RecyclerView listFour, @NonNull RecyclerView listFive,
      @NonNull RecyclerView listSix, @NonNull RecyclerView listSeven, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.listFive = listFive;
    this.listSix = listSix;
    this.listSeven = listSeven;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  /**
   * This returns the root that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. This way bind always receives
    // the inflated layout root itself rather than the parent.
    View root = inflater.inflate(2131558515, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id is declared outside the labelled block so that, after a break, it still holds the id
    // of the lookup that failed.
    int id;
    // Each lookup assigns the id first and then searches below rootView. A null result breaks out
    // of the block and skips the constructor call.
    missingId: {
      id = 2131362265;
      // This uses a generic lookup, so the declared type is not checked until the view is used. A
      // view of the wrong type under this id fails with a ClassCastException, not the missing-view
      // error.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362266;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362294;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362314;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362315;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131362436;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362439;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362441;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362442;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131362444;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = 2131362445;
      LinearLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = 2131362446;
      LinearLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = 2131362450;
      LinearLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      // The lookups run images, then layouts, then lists, then texts. Only the first missing view
      // is reported. For example, if both listOne and textOne are absent, the id left is
      // 2131362888.
      id = 2131362888;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = 2131362892;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = 2131362893;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = 2131362894;
      RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      id = 2131362903;
      RecyclerView listFive = ViewBindings.findChildViewById(rootView, id);
      if (listFive == null) {
        break missingId;
      }

      id = 2131362904;
      RecyclerView listSix = ViewBindings.findChildViewById(rootView, id);
      if (listSix == null) {
        break missingId;
      }

      id = 2131362905;
      RecyclerView listSeven = ViewBindings.findChildViewById(rootView, id);
      if (listSeven == null) {
        break missingId;
      }

      id = 2131363149;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363150;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363160;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363188;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363193;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363225;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131363284;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CustomNestedScrollView. Any other root type
      // throws a ClassCastException even when every child is present.
      return new FragmentHomeBinding((CustomNestedScrollView) rootView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, layoutOne, layoutTwo, layoutThree, layoutFour,
          layoutFive, layoutSix, layoutSeven, layoutEight, listOne, listTwo, listThree, listFour,
          listFive, listSix, listSeven, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven);
    }
    // getResourceName turns the failed id into the resource's full name. If the id itself is
    // unknown to these resources, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
