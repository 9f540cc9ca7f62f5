/*
 * Base binding for the setting tip dialog layout. It has no child view fields, only the root held
 * by the superclass, and its subclass does the construction.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the setting tip dialog layout.
 */
public abstract class DialogSettingTipBinding extends ViewDataBinding {
  protected DialogSettingTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
