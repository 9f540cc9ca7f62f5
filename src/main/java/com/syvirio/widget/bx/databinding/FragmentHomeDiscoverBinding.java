/*
 * Gives the home fragment typed access to its layout. That covers the root, a nested binding for
 * the included search bar, a SmartRefreshLayout, a LinearLayout content column, the banner pager,
 * three RecyclerViews, a row of image views, and the title and "more" texts. A subclass
 * constructor fills every field once, and callers create the binding through inflateWithParent,
 * which inflates fragment_home_discover.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Home page: the search bar, a refreshable column with the banner, the tool row, the hot and the
 * newest widget lists and the category list, and the skeleton picture shown while loading.
 */
public abstract class FragmentHomeDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding for the included search layout, so that layout's views are reached through
   * this field's own fields.
   */
  @NonNull
  public final IcSearchLayoutBinding searchBar;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView contributeImage;

  @NonNull
  public final ImageView packetImage;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView subscribeImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The hot, newest and category lists are separate RecyclerViews; each needs its own adapter and
   * layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView hotWidgetList;

  @NonNull
  public final RecyclerView newWidgetList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView secondMoreText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * Twenty values arrive in declaration order and are stored unchanged, so a subclass must pass
   * them in exactly this sequence.
   */
  protected FragmentHomeDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, IcSearchLayoutBinding searchBar,
      ImageView codeImage, ImageView contributeImage, ImageView packetImage,
      ImageView loadingView, ImageView startImage, ImageView subscribeImage,
      LinearLayout contentLayout, RecyclerView hotWidgetList, RecyclerView newWidgetList,
      RecyclerView categoryList, SmartRefreshLayout refreshLayout, TextView moreText,
      TextView hotTitle, TextView newTitle, TextView secondMoreText, View lineView,
      View bottomLineView, BannerViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchBar = searchBar;
    this.codeImage = codeImage;
    this.contributeImage = contributeImage;
    this.packetImage = packetImage;
    this.loadingView = loadingView;
    this.startImage = startImage;
    this.subscribeImage = subscribeImage;
    this.contentLayout = contentLayout;
    this.hotWidgetList = hotWidgetList;
    this.newWidgetList = newWidgetList;
    this.categoryList = categoryList;
    this.refreshLayout = refreshLayout;
    this.moreText = moreText;
    this.hotTitle = hotTitle;
    this.newTitle = newTitle;
    this.secondMoreText = secondMoreText;
    this.lineView = lineView;
    this.bottomLineView = bottomLineView;
    this.bannerPager = bannerPager;
  }

  /**
   * Inflates into the fragment's container without attaching, with the default component.
   */
  @NonNull
  public static FragmentHomeDiscoverBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows attachToRoot as given. With true, the layout is added to root; with false,
    // root only supplies layout parameters, so a fragment returning the view to its container
    // passes false.
    return ViewDataBinding.<FragmentHomeDiscoverBinding>inflateInternal(inflater, R.layout.fragment_home_discover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
