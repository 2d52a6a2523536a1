/*
 * Draws a small ghost button with the general_cancel string as its title, and clicking it runs the
 * onCancel callback given to the constructor. Between T(769604088) and p(false), H() gives back an
 * earlier value. A new NoArgDelegateLambda wrapping onCancel is built and handed to e0 only when
 * g(onCancel) is true or that value is k_2.a.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.ui.compose.NoArgDelegateLambda;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;

public final class CancelButton implements Ub.n_2 {
    public final Ub.a_2 onCancel;

    public CancelButton(Ub.a_2 onCancel) {
        this.onCancel = onCancel;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            String title = h7.n_2.w(composer, R.string.general_cancel);
            o_2 composerImpl = (o_2) composer;
            composerImpl.T(769604088);

            Ub.a_2 onClickRef = this.onCancel;
            boolean changed = composerImpl.g(onClickRef);
            Object cached = composerImpl.H();
            // Otherwise the value from H() is reused as is, so its wrapped callback stays the one
            // captured when it was built.
            if (changed || cached == androidx.compose.runtime.k_2.a) {
                cached = new NoArgDelegateLambda(15, onClickRef);
                composerImpl.e0(cached);
            }

            // The cast needs the value from H() to implement Ub.a_2, or it throws.
            Ub.a_2 onClick = (Ub.a_2) cached;
            boolean enabled = false;
            long backgroundColor = 0L;
            composerImpl.p(false);

            // The title, the cached click action, false, 0L and the trailing 0 and 14 are passed
            // as is; no field other than onCancel affects the call.
            Buttons.GhostSmallButton(title, null, enabled, backgroundColor, onClick, composerImpl, 0, 14);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
