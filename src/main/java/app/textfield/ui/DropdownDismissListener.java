/*
 * Reacts to an auto-complete dropdown closing by updating the DelayedAnimator it was built with:
 * it flags the popup as dismissed, stamps the dismissal time in milliseconds and marks the
 * dropdown as no longer showing.
 */
package app.textfield.ui;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DelayedAnimator delegate;

    public DropdownDismissListener(DelayedAnimator delegate) {
        this.delegate = delegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DelayedAnimator delayedAnimator = this.delegate;
        delayedAnimator.popupDismissed = true;
        delayedAnimator.lastDismissTime = System.currentTimeMillis();
        delayedAnimator.setDropdownShowing(false);
    }
}
