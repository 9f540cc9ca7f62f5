/*
 * Abstract binding of the big search image row, with only the root view and no variables or child
 * views.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the big search image row.
 */
public abstract class ItemSearchBigImageBinding extends ViewDataBinding {
  protected ItemSearchBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
