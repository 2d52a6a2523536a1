/*
 * Binds an action bar layout that pairs an included toolbar binding with a Compose view inside a
 * linear layout. It binds no variables, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import app.state2.BaseViewModel;

import com.jalrezo.masterapp.R;

public final class ActionBarComposeBinding extends ActionBarComposeBindingBase {
    /**
     * Maps the view ids found during inflation to their slots in the bound-view array: slot 1
     * holds the container and slot 2 the Compose view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.composeView, 2);
    }

    public ActionBarComposeBinding(DataBindingComponent component, View root, ToolbarBinding toolbar, ComposeView compose, LinearLayout container) {
        super(component, root, toolbar, compose, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, and hasPendingBindings reports it until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int flags) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
