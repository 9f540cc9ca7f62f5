/*
 * Declares the data-binding holder for activity_custom_service. It exposes three ConstraintLayout
 * sections, a FeedbackEditView with an EditText, the included title bar, a RecyclerView, three
 * TextViews and three TitleTextViews. The concrete subclass sets every field once through the
 * protected constructor. inflate inflates the layout detached and lets the data binding library
 * build the concrete binding, using the default binding component in its one-argument form.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.view.high.FeedbackEditView;
import com.syvirio.widget.widgets.view.TitleTextView;

public abstract class ActivityCustomServiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FeedbackEditView feedbackView;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TitleBarTopBinding titleBar;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TitleTextView txtTitle1;

  @NonNull
  public final TitleTextView txtTitle2;

  @NonNull
  public final TitleTextView txtTitleTop;

  /**
   * Several parameters are stored under other field names: inputEditView as feedbackView, inputEt
   * as feedbackInput, topRv as messageList, tvTop as labelOne and tvTop3 as labelTwo. Arguments
   * are positional, so a subclass must pass them in this declared order.
   */
  protected ActivityCustomServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clMiddle, ConstraintLayout clTop,
      FeedbackEditView inputEditView, EditText inputEt, TitleBarTopBinding titleBar,
      RecyclerView topRv, TextView tvTop, TextView tvTop2, TextView tvTop3, TitleTextView txtTitle1,
      TitleTextView txtTitle2, TitleTextView txtTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clMiddle = clMiddle;
    this.clTop = clTop;
    this.feedbackView = inputEditView;
    this.feedbackInput = inputEt;
    this.titleBar = titleBar;
    this.messageList = topRv;
    this.labelOne = tvTop;
    this.tvTop2 = tvTop2;
    this.labelTwo = tvTop3;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitleTop = txtTitleTop;
  }

  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root.
    return ViewDataBinding.<ActivityCustomServiceBinding>inflateInternal(inflater, R.layout.activity_custom_service, null, false, component);
  }
}
