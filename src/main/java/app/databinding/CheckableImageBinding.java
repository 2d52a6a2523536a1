package app.databinding;

import android.view.View;
import android.widget.ImageView;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Checked and visible are nullable; subclasses unbox them and treat null as false.
 */
public abstract class CheckableImageBinding extends BindingUtils {

    public Boolean mVisible;
    public Boolean mChecked;
    public final ImageView imageView;

    public CheckableImageBinding(BindingComponent bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    /**
     * Implementations store the value and request a rebind.
     */
    public abstract void setChecked(Boolean bool);

    public abstract void setVisible(Boolean bool);
}
