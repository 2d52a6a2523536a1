package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Base binding for a list screen: a header and footer row around a recycler view, with no
 * observable fields registered.
 */
public abstract class ListBinding extends BindingUtils {

    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;

    public ListBinding(BindingComponent bindingComp, View root, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView) {
        super(bindingComp, root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }
}
