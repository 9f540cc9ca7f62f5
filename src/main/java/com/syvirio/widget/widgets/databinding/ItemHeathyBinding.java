/*
 * Abstract binding holder for a row with two images, a name label and a divider. The subclass
 * constructor hands in the view references once, and they are final. The bound HealthyBean sits in
 * a protected field that setHealthy implementations write.
 */
package com.syvirio.widget.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvirio.widget.widgets.bean.HealthyData;

public abstract class ItemHeathyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView healthName;

  @NonNull
  public final View lineView;

  @Bindable
  protected HealthyData.HealthyBean healthy;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding before
   * storing the four views.
   */
  protected ItemHeathyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView phoneImage, ImageView rightImage, TextView healthName, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneImage = phoneImage;
    this.rightImage = rightImage;
    this.healthName = healthName;
    this.lineView = lineView;
  }

  public abstract void setHealthy(@Nullable HealthyData.HealthyBean healthy);
}
