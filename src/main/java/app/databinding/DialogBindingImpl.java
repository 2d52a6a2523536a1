/*
 * Concrete binding for the dialog layout, which has no variables or expressions. A rebind only
 * clears the dirty flag, and invalidating sets the flag and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;

public final class DialogBindingImpl extends DialogBinding {
    /**
     * Pairs layout view ids with the slot each view takes in the bound-view array: the action bar
     * goes in slot 1 and the nav host container in slot 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.actionBar, 1);
        viewIds.put(R.id.dialogNavHostContainer, 2);
    }

    public long dirtyFlags;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, ToolbarBinding actionBar, FragmentContainerView navHostContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, actionBar, navHostContainer, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is accepted and its value ignored, since nothing in this layout reads a
     * variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
