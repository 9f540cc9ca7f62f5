/*
 * Adds no fields or inflate methods to ViewDataBinding, so the root view is all a caller reaches
 * through it.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a sign cell of the constellation dialog. The adapter fills the views by id.
 */
public abstract class ItemConstellationSelectBinding extends ViewDataBinding {
  protected ItemConstellationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
