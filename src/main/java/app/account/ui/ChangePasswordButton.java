/*
 * Draws a small ghost button titled with change_password_button_title. Its click action is a
 * BlacklistContinuation holding onSubmit, both password states and the fixed argument 1. Inside
 * the T(769598502)/p(false) group, a new action is built and passed to e0 only when g(onSubmit) is
 * true or H() returns k_2.a. Otherwise the value from H() is used as the click action.
 */
package app.account.ui;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

public final class ChangePasswordButton implements Ub.n_2 {
    public final Ub.k_2 onSubmit;
    /**
     * Neither state is read during composition; both are only handed to the click action when it
     * is built.
     */
    public final a0_2 passwordState;
    public final a0_2 confirmPasswordState;

    public ChangePasswordButton(Ub.k_2 onSubmit, a0_2 passwordState, a0_2 confirmPasswordState) {
        this.onSubmit = onSubmit;
        this.passwordState = passwordState;
        this.confirmPasswordState = confirmPasswordState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            String title = h7.n_2.w(composer, R.string.change_password_button_title);
            o_2 composerImpl = (o_2) composer;
            composerImpl.T(769598502);

            Ub.k_2 onSubmitRef = this.onSubmit;
            boolean changed = composerImpl.g(onSubmitRef);
            Object cached = composerImpl.H();
            // Only onSubmit is passed to g. A new passwordState or confirmPasswordState alone does
            // not rebuild the action, so a reused action keeps the state objects it was built
            // with.
            if (changed || cached == androidx.compose.runtime.k_2.a) {
                cached = new BlacklistContinuation(onSubmitRef, passwordState, confirmPasswordState, 1);
                composerImpl.e0(cached);
            }

            // The cast throws if the value from H() does not implement Ub.a_2.
            Ub.a_2 onClick = (Ub.a_2) cached;
            boolean enabled = false;
            long backgroundColor = 0L;
            composerImpl.p(false);

            Buttons.GhostSmallButton(title, null, enabled, backgroundColor, onClick, composerImpl, 0, 14);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
