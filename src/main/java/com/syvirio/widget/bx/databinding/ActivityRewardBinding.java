/*
 * Declares the data-binding holder for activity_reward, with an included title bar, a RecyclerView
 * and a SmartRefreshLayout. The concrete subclass supplies these three through the protected
 * constructor. inflate builds the layout detached and lets the data binding library create the
 * concrete binding.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarTopBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvReward is stored as recyclerView and smartRefreshLayout as refreshLayout.
   */
  protected ActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarTopBinding titleBar, RecyclerView rvReward,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = rvReward;
    this.refreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached.
    return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, null, false, component);
  }
}
