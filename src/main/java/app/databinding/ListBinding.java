/*
 * Abstract binding shape for a list screen, holding a header layout, a footer layout and a
 * RecyclerView that a subclass locates in its inflated view tree and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;

    public ListBinding(DataBindingComponent bindingComp, View root, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView) {
        // No observable local fields are reserved by this base, so updates depend on explicit
        // rebind requests.
        super(bindingComp, root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }
}
