/*
 * Abstract binding that holds a DorroRixViewModel and four nested bindings: two animated image
 * bindings, each paired with a checkable sub-image binding. Subclasses receive the model through
 * setModel. The 11 given to the superclass sizes the table of observable local fields.
 */
package app.databinding;

import android.view.View;

import app.dorrorix.DorroRixViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a DorroRixViewModel to two animated image views, each with a checkable sub-image.
 */
public abstract class ModelBinding extends ViewDataBinding {

    /**
     * This constructor does not set it, so it stays null until a subclass assigns it.
     */
    public DorroRixViewModel model;
    public final AnimatedImageBindingBase firstView;
    public final CheckableImageBinding firstSubView;
    public final AnimatedImageBindingBase secondView;
    public final CheckableImageBinding secondSubView;

    public ModelBinding(DataBindingComponent bindingComponent, View view, AnimatedImageBindingBase animatedImageBindingBase, CheckableImageBinding checkableImageBinding, AnimatedImageBindingBase animatedImageBindingBase2, CheckableImageBinding checkableImageBinding2) {
        super(bindingComponent, view, 11);
        this.firstView = animatedImageBindingBase;
        this.firstSubView = checkableImageBinding;
        this.secondView = animatedImageBindingBase2;
        this.secondSubView = checkableImageBinding2;
    }

    public abstract void setModel(DorroRixViewModel dorroRixViewModel);
}
