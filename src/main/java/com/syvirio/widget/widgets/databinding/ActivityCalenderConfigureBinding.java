/*
 * Abstract data binding base for the calendar configure layout. It holds each view in a public
 * final field that a subclass fills once through the protected constructor.
 * ActivityCalenderConfigureBindingImpl supplies those views from its bindings array and does the
 * rebinding work. Both inflate methods end in ViewDataBinding.inflateInternal with the layout, no
 * parent and no attach, so the caller must add getRoot to a hierarchy itself.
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

public abstract class ActivityCalenderConfigureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBody;

  /** The same view as flBody, under the name WordConfigureActivity reads. */
  @NonNull
  public final FrameLayout flPreview;

  /**
   * Typed as a plain View, so any widget class used in the layout fits this slot.
   */
  @NonNull
  public final View icLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivHealthy;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinChecked;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final ImageView ivZhifubaoChecked;

  @NonNull
  public final LinearLayout linArea;

  @NonNull
  public final LinearLayout linHealthy;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linTimeTitle;

  @NonNull
  public final LinearLayout linWordCategory;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout rlConfigure;

  @NonNull
  public final RelativeLayout rlWeiXin;

  @NonNull
  public final RelativeLayout rlZhiFuBao;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvFontColor;

  @NonNull
  public final RecyclerView rvWordCate;

  @NonNull
  public final RecyclerView rvWordTopic;

  @NonNull
  public final NestedScrollView svView;

  @NonNull
  public final TextView tvArea;

  /**
   * The one view the Impl rebinds: executeBindings gives it an end drawable, and its tag is
   * cleared in the Impl constructor.
   */
  @NonNull
  public final TextView tvEnd;

  /**
   * A TitleTextView, like tvTimeTitle and tvTitleHealthy. The Impl's cast to that class fails if
   * the layout puts another widget at this id.
   */
  @NonNull
  public final TitleTextView tvFirstTitle;

  @NonNull
  public final TextView tvPictureRecommend;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TitleTextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TitleTextView tvTitleHealthy;

  @NonNull
  public final TextView tvTwelve;

  @NonNull
  public final TextView tvTwentyFour;

  /**
   * viewAd and viewAdExpanding are separate frames, found under view_ad and view_ad_expanding
   * (slots 41 and 34 in the Impl).
   */
  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final FrameLayout viewAdExpanding;

  /**
   * Arguments arrive from the subclass in this order, and the subclass must match it exactly. Many
   * neighbours share a type, so a swap would still compile and bind the wrong view.
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityCalenderConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBody, View icLine, ImageView ivBack, ImageView ivBg, ImageView ivDown,
      ImageView ivHealthy, ImageView ivWeixin, ImageView ivWeixinChecked, ImageView ivZhifubao,
      ImageView ivZhifubaoChecked, LinearLayout linArea, LinearLayout linHealthy,
      LinearLayout linLayout, LinearLayout linTimeTitle, LinearLayout linWordCategory,
      LinearLayout llAction, RelativeLayout rlConfigure, RelativeLayout rlWeiXin,
      RelativeLayout rlZhiFuBao, RecyclerView rvBackground, RecyclerView rvBorder,
      RecyclerView rvFont, RecyclerView rvFontColor, RecyclerView rvWordCate,
      RecyclerView rvWordTopic, NestedScrollView svView, TextView tvArea, TextView tvEnd,
      TitleTextView tvFirstTitle, TextView tvPictureRecommend, TextView tvReload, TextView tvSave,
      TextView tvSee, TitleTextView tvTimeTitle, TextView tvTitle, TitleTextView tvTitleHealthy,
      TextView tvTwelve, TextView tvTwentyFour, FrameLayout viewAd, FrameLayout viewAdExpanding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBody = flBody;
    // There is no parameter for flPreview; it takes the flBody argument, so both fields refer to
    // one FrameLayout and a change through either shows in the other.
    this.flPreview = flBody;
    this.icLine = icLine;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDown = ivDown;
    this.ivHealthy = ivHealthy;
    this.ivWeixin = ivWeixin;
    this.ivWeixinChecked = ivWeixinChecked;
    this.ivZhifubao = ivZhifubao;
    this.ivZhifubaoChecked = ivZhifubaoChecked;
    this.linArea = linArea;
    this.linHealthy = linHealthy;
    this.linLayout = linLayout;
    this.linTimeTitle = linTimeTitle;
    this.linWordCategory = linWordCategory;
    this.llAction = llAction;
    this.rlConfigure = rlConfigure;
    this.rlWeiXin = rlWeiXin;
    this.rlZhiFuBao = rlZhiFuBao;
    this.rvBackground = rvBackground;
    this.rvBorder = rvBorder;
    this.rvFont = rvFont;
    this.rvFontColor = rvFontColor;
    this.rvWordCate = rvWordCate;
    this.rvWordTopic = rvWordTopic;
    this.svView = svView;
    this.tvArea = tvArea;
    this.tvEnd = tvEnd;
    this.tvFirstTitle = tvFirstTitle;
    this.tvPictureRecommend = tvPictureRecommend;
    this.tvReload = tvReload;
    this.tvSave = tvSave;
    this.tvSee = tvSee;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTitleHealthy = tvTitleHealthy;
    this.tvTwelve = tvTwelve;
    this.tvTwentyFour = tvTwentyFour;
    this.viewAd = viewAd;
    this.viewAdExpanding = viewAdExpanding;
  }

  @NonNull
  public static ActivityCalenderConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes whatever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the root comes back detached, with no layout params taken from
    // a parent.
    return ViewDataBinding.<ActivityCalenderConfigureBinding>inflateInternal(inflater, R.layout.activity_calender_configure, null, false, component);
  }
}
