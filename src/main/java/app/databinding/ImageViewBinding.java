package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.binding.BindingComponent;
import app.binding.BindingUtils;

/**
 * Binding for a layout with one icon view and no observable slots.
 */
public abstract class ImageViewBinding extends BindingUtils {
    public final ImageView iconView;

    public ImageViewBinding(BindingComponent bindingComponent, View root, ImageView IconView) {
        super(bindingComponent, root, 0);
        this.iconView = IconView;
    }
}
