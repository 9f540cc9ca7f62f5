/*
 * Has no view fields and no inflate methods of its own; the constructor only passes its arguments
 * to ViewDataBinding.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a city row of the search result list. No view besides the root.
 */
public abstract class ItemCityTextVerBinding extends ViewDataBinding {
  protected ItemCityTextVerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
