/*
 * Abstract binding with no view fields; its constructor only forwards the component, the root and
 * the local field count to ViewDataBinding.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the add-to-desktop dialog layout.
 */
public abstract class DialogAddDeskBinding extends ViewDataBinding {
  protected DialogAddDeskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
