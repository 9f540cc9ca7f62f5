/*
 * Holds typed references to the views of the countdown configure layout, so the screen reads them
 * as fields instead of looking them up by id. A concrete subclass finds the views and passes them
 * to the protected constructor, which copies them into final fields. The static inflate methods
 * build the layout and return that subclass's instance typed as this class.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;

/**
 * Data binding for the countdown configure layout. The parameters come in the order the subclass
 * passes them; the fields carry the names BackwardConfigureActivity reads.
 */
public abstract class ActivityBackwardConfigureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEventName;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final NestedScrollView layoutSettingsContent;

  @NonNull
  public final FrameLayout layoutSettingsTabs;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llPhotoLibrary;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvFontColor;

  @NonNull
  public final TextView tvAddWidget;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvRepeatType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTabEnd;

  @NonNull
  public final TextView tvTabStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are bound by position, not by name. Many share a type, so swapping two TextViews in
   * the subclass call, such as tvTabStart and tvTabEnd, would compile and silently cross the
   * views.
   */
  protected ActivityBackwardConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etEventName, FrameLayout flPreview, ImageView ivBack,
      ImageView ivMore, LinearLayout linEventRepeat, LinearLayout llMoreSettings,
      LinearLayout llPhotoLibrary, LinearLayout linTargetDay, RecyclerView rvBackground,
      RecyclerView rvBorder, RecyclerView rvFont, RecyclerView rvFontColor,
      NestedScrollView layoutSettingsContent, TextView tvBackWardEventTitle,
      TextView tvMoreSettings, TextView tvPictureRecommend, TextView tvRepeatType,
      TextView tvReset, TextView tvAddWidget, TextView tvEventDate, TextView tvTitle,
      TextView tvTabStart, TextView tvTabEnd, FrameLayout layoutSettingsTabs) {
    // The local field count tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEventName = etEventName;
    this.flPreview = flPreview;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llMoreSettings = llMoreSettings;
    this.llPhotoLibrary = llPhotoLibrary;
    this.rvBackground = rvBackground;
    this.rvBorder = rvBorder;
    this.rvFont = rvFont;
    this.rvFontColor = rvFontColor;
    this.layoutSettingsContent = layoutSettingsContent;
    this.tvMoreSettings = tvMoreSettings;
    this.tvRepeatType = tvRepeatType;
    this.tvReset = tvReset;
    this.tvAddWidget = tvAddWidget;
    this.tvEventDate = tvEventDate;
    this.tvTitle = tvTitle;
    this.tvTabStart = tvTabStart;
    this.tvTabEnd = tvTabEnd;
    this.layoutSettingsTabs = layoutSettingsTabs;
  }

  @NonNull
  public static ActivityBackwardConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackwardConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it. The cast relies on the layout mapping to a subclass of this type.
    return ViewDataBinding.<ActivityBackwardConfigureBinding>inflateInternal(inflater, R.layout.activity_backward_configure, null, false, component);
  }
}
