/*
 * Abstract binding of the multiple list row; it exposes only the root view and declares no
 * variables or child views.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the multiple list row.
 */
public abstract class ItemMultipleListBinding extends ViewDataBinding {
  protected ItemMultipleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
