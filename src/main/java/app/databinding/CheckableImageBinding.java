/*
 * Abstract binding for a layout with one image view; it holds nullable visible and checked flags
 * that subclasses apply to their views through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableImageBinding extends ViewDataBinding {

    /**
     * Nullable. This constructor does not set it, so it stays null until a subclass assigns it.
     */
    public Boolean mVisible;
    public Boolean mChecked;
    public final ImageView imageView;

    public CheckableImageBinding(DataBindingComponent bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setVisible(Boolean bool);
}
