/*
 * Data binding for a layout whose only view is a ComposeView: it tracks a single dirty flag, and a
 * rebind just clears that flag without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;

public final class ComposeOnlyBinding extends ComposeViewBinding {


    // fields
    public long mDirtyFlags;

    // constructor
    public ComposeOnlyBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableObject) {
        // The cast means a non-null value of another type throws ClassCastException. Nothing is
        // stored, and the result is true for every variableId.
        BaseViewModel variable = (BaseViewModel) variableObject;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
