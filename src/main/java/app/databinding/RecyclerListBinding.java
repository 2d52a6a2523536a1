/*
 * Binds a recycler list that has no variables; its only work is clearing the recycler view's item
 * animator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class RecyclerListBinding extends RecyclerViewBinding {

  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    long animatorFlags = flags & 1L;
    if (animatorFlags != 0) {
      // Runs only on bit 1, which only invalidateAll sets, so once a full rebind has run the
      // list's item changes are not animated.
      this.recyclerView.setItemAnimator(null);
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
      this.dirtyFlags = 1;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object model) {
    // Accepts any variable without storing it and reports success.
    return true;
  }

  public RecyclerListBinding(@NonNull DataBindingComponent component, @NonNull View root, RecyclerView recycler) {
    super(component, root, recycler);

  }

}
