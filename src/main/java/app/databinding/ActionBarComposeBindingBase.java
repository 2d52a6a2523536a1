package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import app.binding.BindingComponent;
import app.binding.BindingUtils;

/**
 * Pairs an included toolbar with a ComposeView inside a linear container. No observable slots are
 * registered.
 */
public abstract class ActionBarComposeBindingBase extends BindingUtils {
    public final LinearLayout actionBar;
    public final ComposeView composeView;
    public final ToolbarBinding includedLayout;

    public ActionBarComposeBindingBase(BindingComponent component, View rootView, ToolbarBinding toolbar, ComposeView compose, LinearLayout container) {
        super(component, rootView, 0);
        this.includedLayout = toolbar;
        this.composeView = compose;
        this.actionBar = container;
    }
}
