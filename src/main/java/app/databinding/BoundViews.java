/*
 * Makes ViewDataBinding's protected static mapBindings callable from outside a binding, through
 * the public static map. The private constructor means no instance is ever made.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Gives the app's binder mapper ViewDataBinding's view mapping (a member only bindings can call):
 * the views of a bound layout, by binding index (tagged views, then views with ids).
 */
public abstract class BoundViews extends ViewDataBinding {
    private BoundViews() {
        // The (Object) cast selects ViewDataBinding's Object-typed constructor rather than leaving
        // a null argument ambiguous between overloads.
        super((Object) null, null, 0);
    }

    public static Object[] map(View root, int numBindings, SparseIntArray viewsWithIds) {
        // No binding component and no included-layout table are passed, only the root, the count
        // and the id table.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }
}
