/*
 * A back-press callback that drives a BackSession. startBack opens a predictive session,
 * updateProgress offers each BackEvent to its channel, and handleOnBackPressed or cancel ends it.
 * A press with no predictive session in progress first creates a non-predictive one, then closes
 * its channel at once. hostScope and onBack are passed to each new BackSession, so values set
 * later reach only sessions made afterwards.
 */
package app.launcher;

import app.back.BackSession;
import app.channels.EventChannel;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.ui.BackEvent;
import app.ui.BackPressCallback;

public final class PredictiveBackHandler extends BackPressCallback {
	public BackSession session;
	/**
	 * Set by startBack and cleared by both a press and cancel.
	 */
	public boolean active;

	public PredictiveBackHandler(boolean enabled) { super(enabled); }

	public CoroutineScope hostScope;
	public Function2 onBack;

	@Override
	public final void cancel() {
		BackSession session = this.session;

		if (session != null) {
			session.cancel();
		}

		// Clearing predictive marks the session as stale, so the next press cancels and replaces
		// it.
		session = this.session;

		if (session != null) {
			session.predictive = false;
		}

		active = false;
	}

	@Override
	public final void handleOnBackPressed() {
		BackSession session = this.session;
		// A non-predictive session is discarded so a fresh one handles this press.
		if (session != null && !session.predictive) {
			session.cancel();

			this.session = null;
		}

		if(this.session == null) {
			this.session = new BackSession(hostScope, false, onBack, this);
		}
		
		session = this.session;

		// The session stays in the field, with its channel closed and predictive cleared, so the
		// next press replaces it.
		if (session != null) {
			((EventChannel) session.channel).close(null);
		}
		
		session = this.session;
		
		if (session != null) {
			session.predictive = false;
		}
		
		active = false;
	}

	@Override
	public final void updateProgress(BackEvent backEvent) {
		super.updateProgress(backEvent);
		
		BackSession session = this.session;
		
		// Progress events are dropped when no session exists.
		if (session != null) {
			((EventChannel) session.channel).offer(backEvent);
		}
	}
	
	@Override
	public final void startBack(BackEvent backEvent) {
		super.startBack(backEvent);
		
		var session = this.session;
		
		if (session != null) {
			session.cancel();
		}
		
		// When disabled, the old session has been cancelled but stays in the field, and no new one
		// is made.
		if(this.enabled) {
			this.session = new BackSession(hostScope, true, onBack, this);
		}

		active = true;
	}
}
