/*
 * Binds an icon, an enabled flag and a visible flag onto a start image and an end image. Each
 * setter stores its value, sets its own dirty bit (icon 0x1, enabled 0x2, visible 0x4) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings takes a snapshot of the bits
 * and clears them under the lock, then updates only the views whose inputs are dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public final class AnimatedImageBinding extends AnimatedImageBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.animationBorder, 3);
    }

    public AnimatedImageBinding(DataBindingComponent component, View root, View overlay, ImageView start, ImageView end) {
        super(component, root, overlay, start, end);
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int flags) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable iconVal = icon;
        Boolean enabledVal = enabled;
        boolean isDisabled = false;
        boolean showEndImage = false;
        Boolean visibleVal = visible;
        float alpha = 0.0f;
        // 0xE means enabled, visible or a full rebind is pending. Both the alpha and the end
        // image's visibility depend on enabled, so enabled is unboxed here, with null read as
        // false.
        if ((dirty & 0xE) != 0L) {
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabledVal);
            if ((dirty & 0xA) != 0L) {
                dirty |= enabledUnboxed ? 0x20L : 0x10L;
            }
            // Alpha follows enabled only when 0xA is dirty. Enabled gives 1.0 and disabled gives
            // 0.5, so a disabled start image shows at half opacity.
            alpha = (dirty & 0xA) != 0L ? (enabledUnboxed ? 1.0f : 0.5f) : 0.0f;
            isDisabled = !enabledUnboxed;
            if ((dirty & 0xE) != 0L) {
                if (!enabledUnboxed) {
                    // 0x80 marks the disabled branch. Only then is the visible flag unboxed below,
                    // so visible has no effect while the image is enabled.
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
        }
        // With enabled false and visible true, 0x80 is set, isVisible is true and the end image
        // becomes VISIBLE. With enabled true, 0x40 is set instead, isVisible stays false and the
        // end image is GONE.
        boolean isVisible = (dirty & 0x80L) != 0L ? ViewDataBinding.safeUnbox(visibleVal) : false;
        // The end image is only shown while disabled and marked visible
        if ((dirty & 0xE) != 0L) {
            showEndImage = isDisabled && isVisible;
        }
        // 0x9 means a new icon or a full rebind.
        if ((dirty & 0x9) != 0L) {
            startImage.setImageDrawable(iconVal);
        }
        if ((dirty & 0xA) != 0L && android.os.Build.VERSION.SDK_INT >= 11) {
            startImage.setAlpha(alpha);
        }
        if ((dirty & 0xE) != 0L) {
            endImage.setVisibility(showEndImage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        return false;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
