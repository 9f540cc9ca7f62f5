/*
 * Base binding for the my-widget list row, with no child view fields or variables; only the root
 * held by the superclass is available.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the my-widget list row.
 */
public abstract class ItemListMyWidgetBinding extends ViewDataBinding {
  protected ItemListMyWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
