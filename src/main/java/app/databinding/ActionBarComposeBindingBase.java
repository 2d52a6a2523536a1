/*
 * Holds the three bound views for the action bar binding. It passes zero local fields to
 * ViewDataBinding, so it observes no objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarComposeBindingBase extends ViewDataBinding {
    public final LinearLayout actionBar;
    public final ComposeView composeView;
    public final ToolbarBinding includedLayout;

    public ActionBarComposeBindingBase(DataBindingComponent component, View rootView, ToolbarBinding toolbar, ComposeView compose, LinearLayout container) {
        super(component, rootView, 0);
        // The toolbar binding is stored as includedLayout rather than under its parameter name.
        this.includedLayout = toolbar;
        this.composeView = compose;
        this.actionBar = container;
    }
}
