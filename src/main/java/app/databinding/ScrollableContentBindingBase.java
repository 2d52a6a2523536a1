/*
 * Abstract binding base for a scrolling layout. It holds its NestedScrollView and an included
 * ListBinding, and passes 1 as the last superclass argument.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollableContentBindingBase extends t2.q_2 {
    public final ListBinding descriptionContainer;
    public final NestedScrollView scrollView;

    public ScrollableContentBindingBase(t2.e_2 bindingComponent, View view, View view2, ListBinding listBinding, NestedScrollView nestedScrollView) {
        super(bindingComponent, view, 1);
        this.descriptionContainer = listBinding;
        this.scrollView = nestedScrollView;
    }
}
