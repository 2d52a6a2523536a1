/*
 * Binding for a four-text row built on TwoTextBinding2: the constructor maps five views, keeps the
 * title and subtitle views, and schedules a full bind. Every value it binds is a constant null or
 * false. A pass that sees the invalidation bit writes null texts, hides the title and subtitle,
 * and calls the suffix highlighting helper on the second text with both flags false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.helpers.CommonUtils;
import app.state2.BaseViewModel;
import androidx.databinding.ViewDataBinding;
import bindingadapters.TextBindingAdapters;

public final class FourTextBinding extends TwoTextBinding2 {


    // fields
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;

    // constructor
    public FourTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private FourTextBinding(View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Slots 1 and 2 become the inherited firstText and
        // secondText, slot 3 the title and slot 4 the subtitle.
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        titleText = (TextView) bindings[3];
        titleText.setTag(null);

        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);

        firstText.setTag(null);
        secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowAdvanced5 = false;
        boolean viewModelShowAdvanced6 = false;


        // safeUnbox turns a null Boolean into false, so both flags are always false here. Every
        // mask below includes 0x40, the value invalidateAll stores, so a full invalidation runs
        // all four blocks; for example, 0x5a is 0x40|0x10|0x08|0x02.
        if ((dirtyFlags & 0x5aL) != 0) {

                viewModelShowAdvanced5 = ViewDataBinding.safeUnbox((Boolean) null);
                viewModelShowAdvanced6 = ViewDataBinding.safeUnbox((Boolean) null);
        }
        // batch finished

        if ((dirtyFlags & 0x60L) != 0) {

            TextBindingAdapters.setText(this.firstText, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextBindingAdapters.setText(this.titleText, null);
            CommonUtils.setVisible(this.titleText, false);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextBindingAdapters.setText(this.subtitleText, null);
            CommonUtils.setVisible(this.subtitleText, false);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            CommonUtils.setTextHighlightingSuffix(this.secondText, null, viewModelShowAdvanced6, viewModelShowAdvanced5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the one bit shared by all four masks in executeBindings.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(BaseViewModel variable) {
        // Returns false; no variable can be set on this binding.
        return false;
    }
}
