/*
 * Abstract data-binding base for a row layout with a relative root and three included icon-status
 * rows, bound to a sort option view model. A subclass implements setItem and writes the values
 * into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common2.SortOptionViewModel;

public abstract class FolderItemBinding extends ViewDataBinding {
    public final IconStatusBinding firstRow;
    public final RelativeLayout rootLayout;
    public final IconStatusBinding secondRow;
    public final IconStatusBinding thirdRow;
    public SortOptionViewModel mItem;

    public FolderItemBinding(DataBindingComponent bindingComp, View root, RelativeLayout rootLayout,
                             IconStatusBinding firstRow, IconStatusBinding secondRow, IconStatusBinding thirdRow) {
        // The 4 passed to ViewDataBinding is the number of observable local fields a subclass may
        // register through updateRegistration.
        super(bindingComp, root, 4);
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    public abstract void setItem(SortOptionViewModel item);
}
