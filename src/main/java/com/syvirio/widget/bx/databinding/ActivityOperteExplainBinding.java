/*
 * Declares the data-binding holder for activity_operte_explain: an included title bar plus three
 * ImageViews, three TextViews and three TitleTextViews. The concrete subclass sets every view once
 * through the protected constructor. The static inflate methods inflate the layout detached and
 * let the data binding library build the concrete binding, using the default binding component
 * when none is given.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.widgets.view.TitleTextView;

public abstract class ActivityOperteExplainBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarTopBinding titleBar;

  @NonNull
  public final ImageView txtImg1;

  @NonNull
  public final ImageView txtImg2;

  @NonNull
  public final ImageView txtImg3;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TitleTextView txtTop1;

  @NonNull
  public final TitleTextView txtTop2;

  @NonNull
  public final TitleTextView txtTop3;

  /**
   * Arguments are positional and stored under the same names; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActivityOperteExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarTopBinding titleBar, ImageView txtImg1, ImageView txtImg2,
      ImageView txtImg3, TextView txtTitle1, TextView txtTitle2, TextView txtTitle3,
      TitleTextView txtTop1, TitleTextView txtTop2, TitleTextView txtTop3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.txtImg1 = txtImg1;
    this.txtImg2 = txtImg2;
    this.txtImg3 = txtImg3;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTop1 = txtTop1;
    this.txtTop2 = txtTop2;
    this.txtTop3 = txtTop3;
  }

  @NonNull
  public static ActivityOperteExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperteExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached root.
    return ViewDataBinding.<ActivityOperteExplainBinding>inflateInternal(inflater, R.layout.activity_operte_explain, null, false, component);
  }
}
