/*
 * Binding for a layout with an image and a text view whose visibility follows the checked and
 * visible flags. The constructor maps three views from the root, clears their tags and schedules a
 * first bind. setChecked and setVisible store the value, set bit 4 or 2, and request a rebind, and
 * executeBindings then shows or hides each view. Bit 8 from invalidateAll falls in both masks, so
 * a full rebind updates both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public final class ToggleImageTextBinding extends CheckableImageBinding {
    /**
     * The constructor's invalidateAll replaces this initial value with 8 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView textView;

    public ToggleImageTextBinding(View view) {
        // Finds the three bound views under the root: index 0 is the layout, 1 the image and 2 the
        // text.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ToggleImageTextBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1]);
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.textView = (AppCompatTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.mVisible;
        Boolean checked = this.mChecked;
        long visibleChanged = 10L & dirtyFlags;
        boolean checkedValue = false;
        // safeUnbox turns a null Boolean into false, so an unset flag hides its view.
        boolean visibleValue = visibleChanged != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        long checkedChanged = dirtyFlags & 12L;
        if (checkedChanged != 0L) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        if (checkedChanged != 0L) {
            // The checked flag controls the image, while the visible flag controls the text.
            this.imageView.setVisibility(checkedValue ? View.VISIBLE : View.GONE);
        }
        if (visibleChanged != 0L) {
            this.textView.setVisibility(visibleValue ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        return false;
    }

    @Override
    public final void setChecked(Boolean bool) {
        this.mChecked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean bool) {
        this.mVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
