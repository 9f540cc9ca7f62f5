/*
 * Exposes the panel, the close button and the type list of R.layout.dialog_type_select as typed
 * fields and inflates that layout through the data-binding library. The subclass hands the three
 * views to the constructor, and callers attach listeners and an adapter through the fields. The
 * root is inflated without a parent and left unattached.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvirio.widget.widgets.R;

/**
 * Data binding for the type dialog: the list of choices and a close button; a tap outside the panel closes it too.
 */
public abstract class DialogTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Parameters are in field name order; the subclass takes them from slots 2, 1 and 3.
   */
  protected DialogTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, LinearLayout layoutPanel, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.layoutPanel = layoutPanel;
    this.rvType = rvType;
  }

  @NonNull
  public static DialogTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTypeSelectBinding>inflateInternal(inflater, R.layout.dialog_type_select, null, false, component);
  }
}
