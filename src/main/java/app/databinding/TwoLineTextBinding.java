/*
 * Binds a title and an optional subtitle string to two text views without any observables: each
 * setter stores its value, sets its dirty bit and requests a rebind. Bit 0 marks the subtitle, bit
 * 1 the title and bit 2 a full invalidation, so masks 5 and 6 select each view's writes.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.state2.BaseViewModel;

public final class TwoLineTextBinding extends TitleSubtitleBinding {
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView valueView;

    public TwoLineTextBinding(View view) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        // Three slots are mapped: the root layout, then the title and value views.
        Object[] boundViews = BoundViews.map(view, 3, null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        this.titleView = (TextView) boundViews[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) boundViews[2];
        this.valueView.setTag(null);
        // Stores the binding on the root view under the data binding tag id, so it can be looked
        // up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        // Example: setSubtitle(null) sets bit 0, so 5 & flags is 1; TextUtils.isEmpty(null) is
        // true and the value view is hidden. A title-only change (flags 2) leaves the value view
        // untouched.
        long subtitleFlags = 5 & flags;
        // the value line is only shown when there is a subtitle
        boolean hasSubtitle = subtitleFlags != 0 ? true ^ TextUtils.isEmpty(subtitle) : false;
        if ((flags & 6) != 0) {
            this.titleView.setText(title);
        }
        if (subtitleFlags != 0) {
            this.valueView.setText(subtitle);
            this.valueView.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 2 is in both masks, so one rebind rewrites the title and the value view.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered here, so no field change is ever reported.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Values arrive only through setTitle and setSubtitle; the generic variable path accepts no
     * id.
     */
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
