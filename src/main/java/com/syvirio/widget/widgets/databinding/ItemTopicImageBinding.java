/*
 * Abstract binding holder for a tile made of a root layout, an image and a title. It declares no
 * bound variables. A subclass passes in the three views once through the constructor, which
 * forwards the component, root and observed-field count to ViewDataBinding and then keeps them as
 * final fields.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopicImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  protected ItemTopicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
  }
}
