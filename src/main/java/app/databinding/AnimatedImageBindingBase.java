/*
 * Holds the three bindable values and the three bound views for the animated image binding. It
 * declares setters that the subclass implements by storing the value, marking its dirty bit and
 * scheduling a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedImageBindingBase extends ViewDataBinding {
    /**
     * These are nullable Booleans, and the subclass unboxes null as false through safeUnbox.
     */
    public Boolean enabled;
    public Boolean visible;
    public Drawable icon;
    public final View overlayView;
    public final ImageView startImage;
    public final ImageView endImage;

    public AnimatedImageBindingBase(DataBindingComponent component, View rootView, View overlay, ImageView start, ImageView end) {
        super(component, rootView, 0);
        this.overlayView = overlay;
        this.startImage = start;
        this.endImage = end;
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setIcon(Drawable icon);
    public abstract void setVisible(Boolean visible);
}
