/*
 * Abstract binding of the hot word row; it exposes the tv_num TextView as secondText and holds the
 * WordBean that the generated subclass renders.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.bean.WordBean;

/**
 * Row of the hot word list: the rank badge and the word, bound from the WordBean.
 */
public abstract class ItemRecommenedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondText;

  @Bindable
  protected WordBean wordBean;

  protected ItemRecommenedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondText = secondText;
  }

  /**
   * Implemented to store the bean, mark it dirty and schedule a rebind, rather than updating views
   * at once.
   */
  public abstract void setWordBean(@Nullable WordBean wordBean);
}
