/*
 * Abstract data binding base for the photo configure layout. It exposes each view as a public
 * final field that a subclass sets once through the protected constructor, which stores its
 * arguments one to one. Both inflate methods resolve to ViewDataBinding.inflateInternal with
 * R.layout.activity_photo_configure, no parent and no attach, so the caller adds getRoot to a
 * hierarchy itself. No bindable variables are declared, so the fields here are only view
 * references.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.view.TitleTextView;

public abstract class ActivityPhotoConfigureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBody;

  /**
   * Typed as a plain View, so any widget class used in that slot fits.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final LinearLayout linTwo;

  @NonNull
  public final LinearLayout linThree;

  @NonNull
  public final LinearLayout linFour;

  @NonNull
  public final LinearLayout linFive;

  @NonNull
  public final RelativeLayout rlConfigure;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvFontColor;

  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvWordCate;

  @NonNull
  public final RecyclerView rvWordTopic;

  @NonNull
  public final RecyclerView rvExtra;

  @NonNull
  public final NestedScrollView svView;

  @NonNull
  public final TextView tvFirst;

  /**
   * tvTitle and tvTimeTitle are TitleTextView, unlike the other text fields, so a subclass must
   * pass that class in these two positions.
   */
  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TitleTextView tvTimeTitle;

  @NonNull
  public final TextView tvEighth;

  @NonNull
  public final TextView tvNinth;

  @NonNull
  public final TextView tvTenth;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * Parameter order is fixed and not alphabetical (ivDown comes before ivBg, and tvTitle sits
   * between tvFirst and tvSecond), so a subclass must follow it exactly. Same-typed neighbours,
   * such as the nine RecyclerViews, would still compile if swapped but bind the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityPhotoConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBody, View lineView, ImageView ivBack, ImageView ivDown,
      ImageView ivBg, LinearLayout linOne, LinearLayout linTwo, LinearLayout linThree,
      LinearLayout linFour, LinearLayout linFive, RelativeLayout rlConfigure,
      RecyclerView rvCategory, RecyclerView rvTopic, RecyclerView rvBackground,
      RecyclerView rvFont, RecyclerView rvFontColor, RecyclerView rvBorder,
      RecyclerView rvWordCate, RecyclerView rvWordTopic, RecyclerView rvExtra,
      NestedScrollView svView, TextView tvFirst, TitleTextView tvTitle, TextView tvSecond,
      TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth,
      TextView tvSeventh, TitleTextView tvTimeTitle, TextView tvEighth, TextView tvNinth,
      TextView tvTenth, FrameLayout viewAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBody = flBody;
    this.lineView = lineView;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivBg = ivBg;
    this.linOne = linOne;
    this.linTwo = linTwo;
    this.linThree = linThree;
    this.linFour = linFour;
    this.linFive = linFive;
    this.rlConfigure = rlConfigure;
    this.rvCategory = rvCategory;
    this.rvTopic = rvTopic;
    this.rvBackground = rvBackground;
    this.rvFont = rvFont;
    this.rvFontColor = rvFontColor;
    this.rvBorder = rvBorder;
    this.rvWordCate = rvWordCate;
    this.rvWordTopic = rvWordTopic;
    this.rvExtra = rvExtra;
    this.svView = svView;
    this.tvFirst = tvFirst;
    this.tvTitle = tvTitle;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvTimeTitle = tvTimeTitle;
    this.tvEighth = tvEighth;
    this.tvNinth = tvNinth;
    this.tvTenth = tvTenth;
    this.viewAd = viewAd;
  }

  @NonNull
  public static ActivityPhotoConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false: the root comes back detached, without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityPhotoConfigureBinding>inflateInternal(inflater, R.layout.activity_photo_configure, null, false, component);
  }
}
