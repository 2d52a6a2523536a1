/*
 * Binds a scrollable panel whose content is an included ListBinding and which has no values of its
 * own. Its flags only record that work is pending. executeBindings clears them and runs the
 * child's pending bindings. Pending checks, full invalidation and the lifecycle owner are all
 * forwarded to contentView, so the included layout stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.O_2;

import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import com.jalrezo.masterapp.R;
import layouts.IncludedLayouts;

public final class FormSelectionBinding extends ScrollableContentBindingBase {

  public static final IncludedLayouts includes = new IncludedLayouts(8);

  static {
    includes.setIncludes(1, new String[] {"layout_form_selection"}, new int[] {2}, new int[] {R.layout.layout_form_selection});
  }

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.dragHandle, 3);
    viewIdMap.put(R.id.title, 4);
    viewIdMap.put(R.id.titleDivider, 5);
    viewIdMap.put(R.id.sectionDivider, 6);
    viewIdMap.put(R.id.moreUnits, 7);
  }

  /**
   * Bit 1 means the content binding changed, bit 2 means a full rebind; no bit is read, they only
   * drive hasPendingBindings.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing of this binding's own is bound, so the pass clears the flags and lets the included
      // content binding execute its own work.
      this.dirtyFlags = 0;
    }

    this.contentView.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    // Reports pending work when only the child has pending work, so a caller flushing this binding
    // also reaches the included layout.
    if (this.contentView.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }

    // Invalidates the child first, so a full rebind here also rebinds the included layout.
    this.contentView.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the content binding, is tracked; any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeContentView((ListBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContentView(ListBinding contentView, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean setVariable(BaseViewModel model) {
    // Stores nothing from the model and always reports success.
    return true;
  }

  @Override
  public final void setLifecycleOwner(final O_2 lifecycleOwner) {
    // Forwards the same owner object to the included binding, so both observe under it.
    super.setLifecycleOwner(lifecycleOwner);
    this.contentView.setLifecycleOwner(lifecycleOwner);
  }

  public FormSelectionBinding(@NonNull DataBindingComponent component, @NonNull View root, View dragView, ListBinding contentView, NestedScrollView scrollView) {
    super(component, root, dragView, contentView, scrollView);

  }

}
