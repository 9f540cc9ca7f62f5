/*
 * Base binding for one brand-list row. It holds the image view and the bound WidgetAddBean, and
 * the subclass implements setWidgetBean to store the bean and refresh the row's text.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.bean.WidgetAddBean;

/**
 * Row of the brand list: the brand image and its name, bound from the WidgetAddBean.
 */
public abstract class ItemAddWidgetClassesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  /**
   * Read by the subclass's executeBindings. It should only be set through setWidgetBean, because
   * that raises the dirty flag.
   */
  @Bindable
  protected WidgetAddBean widgetBean;

  protected ItemAddWidgetClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
  }

  public abstract void setWidgetBean(@Nullable WidgetAddBean widgetBean);
}
