/*
 * Binds nothing for the single text view. The flags only record that a rebind was requested,
 * executeBindings clears them, and both setVariable forms accept any input and report success, so
 * the text view keeps whatever text other code gives it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;

public final class TextViewBindingImpl extends TextViewBinding {

  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass; no view property is touched.
      this.dirtyFlags = 0;
      return;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final boolean setVariable(BaseViewModel model) {
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public TextViewBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, AppCompatTextView textView) {
    super(component, root, textView);
  }

}
