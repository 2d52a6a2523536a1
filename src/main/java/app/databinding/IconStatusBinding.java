/*
 * Abstract binding for an icon row. It holds two image views and the root constraint layout, plus
 * four nullable variables that the implementation's setters store and render. The constructor
 * passes 0 observable local fields, so no field listeners are kept.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconStatusBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The implementation draws this into statusIconView, not into iconView.
   */
  public Drawable icon;

  public Boolean activeFlag;

  public Boolean visibleFlag;

  public String labelText;

  public IconStatusBinding(@NonNull DataBindingComponent component, @NonNull View root,
      ImageView iconView, ImageView statusIconView, ConstraintLayout rootLayout) {
    super(component, root, 0);
    this.iconView = iconView;
    this.statusIconView = statusIconView;
    this.rootLayout = rootLayout;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setActiveFlag(@Nullable Boolean activeFlag);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  public abstract void setLabelText(@Nullable String labelText);
}
