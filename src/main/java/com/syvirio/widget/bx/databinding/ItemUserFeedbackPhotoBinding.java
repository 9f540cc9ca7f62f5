/*
 * Abstract binding of the feedback photo row, offering only the root view and no variables or
 * child views.
 */
package com.syvirio.widget.bx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only binding of the feedback photo row.
 */
public abstract class ItemUserFeedbackPhotoBinding extends ViewDataBinding {
  protected ItemUserFeedbackPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
