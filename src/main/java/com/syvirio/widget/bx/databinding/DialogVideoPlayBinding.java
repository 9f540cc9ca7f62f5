/*
 * Exposes the tutorial video dialog's twelve views as final fields, from the root ConstraintLayout
 * and the VideoView to the cover, buttons and texts. A subclass constructor sets each field once.
 * inflate creates the binding from the dialog_video_play layout with the default or a given
 * binding component.
 */
package com.syvirio.widget.bx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.widgets.view.TitleTextView;

/**
 * Full-screen tutorial video dialog: the video with its cover, a play button, a back arrow, the
 * title and texts, and the "got it" button that closes it.
 */
public abstract class DialogVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, like loadingView and lineView, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View statusImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TitleTextView titleText;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View lineView;

  @NonNull
  public final VideoView videoView;

  /**
   * Fields are assigned in argument order, so a subclass must pass the views in exactly this
   * sequence.
   */
  protected DialogVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View statusImage, ImageView playButton, ImageView backButton,
      ImageView coverView, TextView contentText, TextView statusText, TextView closeButton,
      TitleTextView titleText, View loadingView, View lineView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
    this.playButton = playButton;
    this.backButton = backButton;
    this.coverView = coverView;
    this.contentText = contentText;
    this.statusText = statusText;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.lineView = lineView;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached; the owning dialog must set it as its content.
    return ViewDataBinding.<DialogVideoPlayBinding>inflateInternal(inflater, R.layout.dialog_video_play, null, false, component);
  }
}
