/*
 * Progress bar binding with no expressions. invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears the flags. hasPendingBindings is therefore true only between those
 * two calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;

public final class ProgressBarBindingImpl extends ProgressBarBinding {
    public long mDirtyFlags;

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables are declared in this layout.
        return true;
    }

    /**
     * Returns true for any argument without reading it.
     */
    public final boolean onChangeUiState(BaseViewModel baseViewModel) {
        return true;
    }
}
