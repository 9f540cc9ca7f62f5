/*
 * Abstract binding of the search image row; it carries the root view alone, with no variables or
 * views.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the search image row.
 */
public abstract class ItemSearchImageBinding extends ViewDataBinding {
  protected ItemSearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
