package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.binding.BindingComponent;
import app.binding.BindingUtils;

/**
 * Dialog layout with a toolbar and a fragment host; no observable slots are needed.
 */
public abstract class DialogBinding extends BindingUtils {
    public final ToolbarBinding actionBar;
    public final FragmentContainerView navHostContainer;
    public final LinearLayout rootLayout;

    public DialogBinding(BindingComponent bindingComponent, View root, ToolbarBinding actionBar, FragmentContainerView navHostContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.actionBar = actionBar;
        this.navHostContainer = navHostContainer;
        this.rootLayout = rootLayout;
    }
}
