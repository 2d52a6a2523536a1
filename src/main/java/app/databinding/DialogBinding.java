/*
 * Abstract binding for a dialog layout that holds the toolbar binding, the fragment container and
 * the root LinearLayout, and reports no observable field slots to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final ToolbarBinding actionBar;
    public final FragmentContainerView navHostContainer;
    public final LinearLayout rootLayout;

    public DialogBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding actionBar, FragmentContainerView navHostContainer, LinearLayout rootLayout) {
        // The 0 is the number of observable field slots; this layout registers none.
        super(bindingComponent, root, 0);
        this.actionBar = actionBar;
        this.navHostContainer = navHostContainer;
        this.rootLayout = rootLayout;
    }
}
