/*
 * Abstract binding of a settings row, holding the SettingBean whose content the generated subclass
 * shows.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.bx.bean.SettingBean;

/**
 * Row of a settings menu: its text, bound from the SettingBean.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  @Bindable
  protected SettingBean settingBean;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the bean, marks it dirty and defers the text update to the next rebind.
   */
  public abstract void setSettingBean(@Nullable SettingBean settingBean);
}
