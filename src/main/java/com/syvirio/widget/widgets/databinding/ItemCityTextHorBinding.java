/*
 * Declares no view fields and no inflate method; the constructor only forwards to ViewDataBinding,
 * and callers use getRoot().
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a city cell of the hot city grid. No view besides the root.
 */
public abstract class ItemCityTextHorBinding extends ViewDataBinding {
  protected ItemCityTextHorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
