/*
 * Abstract binding holder for a tile made of a root layout, a category image and a title, with no
 * bound variables. A subclass hands in the three views once through the constructor, which
 * forwards the component, root and observed-field count to ViewDataBinding before storing them as
 * final fields.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWordImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView category;

  @NonNull
  public final TextView title;

  protected ItemWordImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView category, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.category = category;
    this.title = title;
  }
}
