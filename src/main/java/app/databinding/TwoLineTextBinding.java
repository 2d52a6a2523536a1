package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.CommonUtils;
import app.state2.BaseViewModel;

/**
 * Holds a title line and a value line; the value line is hidden whenever the subtitle is empty.
 */
public final class TwoLineTextBinding extends TitleSubtitleBinding {
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView valueView;

    public TwoLineTextBinding(View view) {
        super(null, view, 0);
        // All bits set so the first rebind refreshes every view.
        this.dirtyFlags = -1L;
        Object[] boundViews = t2.q_2.h(view, 3, null, null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        this.titleView = (TextView) boundViews[1];
        this.titleView.setTag(null);
        this.valueView = (TextView) boundViews[2];
        this.valueView.setTag(null);
        n(view);
        f();
    }

    @Override
    public final void b() {
        long flags;
        // Flags are read and cleared under the lock so a setter running during the rebind re-marks
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // Bit 1 is the subtitle and bit 4 the full refresh set in the constructor, so 5 selects
        // either.
        long subtitleFlags = 5 & flags;
        // the value line is only shown when there is a subtitle
        boolean hasSubtitle = subtitleFlags != 0 ? true ^ TextUtils.isEmpty(subtitle) : false;
        // Bit 2 is the title; bit 4 forces it on a full refresh.
        if ((flags & 6) != 0) {
            u2.b_2.a(this.titleView, title);
        }
        if (subtitleFlags != 0) {
            u2.b_2.a(this.valueView, subtitle);
            CommonUtils.setVisible(this.valueView, hasSubtitle);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Bit 4 alone is enough because both view updates in the rebind test for it.
            this.dirtyFlags = 4L;
        }
        k();
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean o(BaseViewModel viewModel) {
        return false;
    }

    @Override
    public final void t(String title) {
        this.title = title;
        synchronized (this) {
            // Marks only the title as changed so the rebind leaves the value line alone.
            this.dirtyFlags |= 2;
        }
        a(54);
        k();
    }

    @Override
    public final void u(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Marks only the subtitle, which also drives the value line visibility.
            this.dirtyFlags |= 1;
        }
        a(55);
        k();
    }
}
