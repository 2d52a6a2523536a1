/*
 * Renders the four icon-row variables into views. Each typed setter stores its value, sets its own
 * dirty bit, notifies property listeners and requests a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose mask contains a set bit. Bit 16 is the full
 * rebind and is inside every mask.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class IconStatusBindingImpl extends IconStatusBinding {

  @NonNull
  public final TextView labelView;

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 16. Bits: 1 icon, 2
   * active, 4 visible, 8 label, 16 full; 32 and 64 are set only inside a pass.
   */
  public long dirtyFlags = -1L;

  public IconStatusBindingImpl(@NonNull View root) {
    // Collects the 4 tagged views under root into an array indexed by binding position.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  private IconStatusBindingImpl(View root, Object[] bindings) {
    // Index 0 is the root layout, 1 the icon, 2 the label and 3 the status icon; their tags are
    // cleared once the views are captured.
    super(null, root, (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
    this.iconView.setTag(null);
    this.statusIconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    Drawable icon = this.icon;
    Boolean activeFlag = this.activeFlag;
    Boolean visibleFlag = this.visibleFlag;
    String labelText = this.labelText;
    int iconVisibility = 0;
    // Mask 18 is active (2) plus full (16). The status icon shows when the flag is false or null,
    // because safeUnbox turns null into false; for example, a null flag gives VISIBLE.
    boolean showStatus = (flags & 18L) != 0 ? !ViewDataBinding.safeUnbox(activeFlag) : false;
    long visibilityFlags = flags & 20L;
    if (visibilityFlags != 0) {
      boolean visible = ViewDataBinding.safeUnbox(visibleFlag);
      if (visibilityFlags != 0) {
        // Records the chosen branch in bit 64 or bit 32; nothing later in this pass reads them.
        flags |= visible ? 64L : 32L;
      }

      if (!visible) {
        // Uses INVISIBLE rather than GONE, so the icon keeps its space; a null visibleFlag unboxes
        // to false and hides it this way.
        iconVisibility = 4;
      }
    }

    long labelFlags = flags & 24L;
    if ((flags & 20L) != 0) {
      this.iconView.setVisibility(iconVisibility);
    }

    if ((flags & 18L) != 0) {
      this.statusIconView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
    }

    if ((flags & 17L) != 0) {
      // The icon variable goes to statusIconView; no line here sets iconView's drawable.
      this.statusIconView.setImageDrawable(icon);
    }

    if (labelFlags != 0) {
      this.labelView.setText(labelText);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 alone falls inside all four masks (20, 18, 17, 24), so every bound view refreshes.
      this.dirtyFlags = 16;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object model) {
    // Returns false for any id; variables are set only through the typed setters.
    return false;
  }

  @Override
  public final void setIcon(@Nullable Drawable variable) {
    this.icon = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Each setter follows the same order: store the value, set its bit under the lock, notify with
    // its property id, then schedule a rebind.
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final void setActiveFlag(@Nullable Boolean variable) {
    this.activeFlag = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void setVisibleFlag(@Nullable Boolean variable) {
    this.visibleFlag = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setLabelText(@Nullable String variable) {
    this.labelText = variable;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(51);
    requestRebind();
  }

}
