/*
 * Abstract binding for a layout whose only exposed view is an ImageView, with no observable field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {
    public final ImageView iconView;

    public ImageViewBinding(DataBindingComponent bindingComponent, View root, ImageView IconView) {
        super(bindingComponent, root, 0);
        this.iconView = IconView;
    }
}
