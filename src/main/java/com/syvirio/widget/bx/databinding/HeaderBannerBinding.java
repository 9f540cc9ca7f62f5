/*
 * Declares the banner header binding, which has a single BannerViewPager field filled by the
 * subclass. Both inflate forms create the view with no parent through inflateInternal; the
 * one-argument form uses the default component from DataBindingUtil.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HeaderBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * The pager arrives already cast from the subclass's slot array and is set once.
   */
  protected HeaderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag return a detached root, and the caller decides
    // where to add it.
    return ViewDataBinding.<HeaderBannerBinding>inflateInternal(inflater, R.layout.header_banner, null, false, component);
  }

}
