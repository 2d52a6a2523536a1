/*
 * Lifecycle observer for a HostActivity whose kind picks the behaviour: kind 0 cancels pending
 * input on stop, other kinds hand every event to HostActivity.onLifecycleEvent.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class InputCancelObserver implements LifecycleEventObserver {
	public final int kind;
    public final HostActivity activity;

    public InputCancelObserver(HostActivity activity, int kind) {
        this.kind = kind;
		this.activity = activity;
	}

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
		switch (this.kind) {
			case 0:
				// drop input events still queued when the activity stops
				if (event == Lifecycle.Event.ON_STOP) {
					Window window = activity.getWindow();
					if (window != null) {
						// peekDecorView returns the decor view only if it already exists, so a
						// window without one is left alone instead of being made to create it.
						View peekDecorView = window.peekDecorView();
						if (peekDecorView != null) {
							peekDecorView.cancelPendingInputEvents();
						}
					}
				}
				return;
			default:
				HostActivity.onLifecycleEvent(activity, owner, event);
		}
    }
}
