/*
 * Holds the single RecyclerView of a bound layout. The binding has no variables and no observed
 * fields, so every binding hook does nothing and every query answers false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout_form_selection (a list of choices): its list; it has no expressions. */
public final class LayoutFormSelectionBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The 0 tells ViewDataBinding that no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    public LayoutFormSelectionBinding2(View root, RecyclerView recyclerView) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void executeBindings() {}

    @Override
    public boolean hasPendingBindings() { return false; }

    @Override
    public void invalidateAll() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object value) { return false; }
}
