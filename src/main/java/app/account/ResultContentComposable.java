/*
 * Stores the arguments of one RawValueDecoder.decode call and replays that call when invoked with
 * a composer. Each replay passes the same state, show flags, logged-in content and default mask.
 */
package app.account;

import androidx.compose.runtime.w0_2;
import input.keys.RawValueDecoder;

public final class ResultContentComposable implements Ub.n_2 {
    public final EncryptContinuation $state;
    public final int $$changed;
    public final int $$default;
    public final Ub.a_2 $loggedInContent;
    public final boolean $showBack;
    public final boolean $showClose;

    public ResultContentComposable(EncryptContinuation state, boolean showBack, boolean showClose, Ub.a_2 loggedInContent, int changed, int defaultFlags) {
        this.$state = state;
        this.$showBack = showBack;
        this.$showClose = showClose;
        this.$loggedInContent = loggedInContent;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored $$changed is ORed with 1 before w0_2.updateChangedFlags, so a captured 6 goes
        // in as 7. The composer argument is cast to androidx.compose.runtime.l_2.
        RawValueDecoder.decode(this.$state, this.$showBack, this.$showClose, this.$loggedInContent, (androidx.compose.runtime.l_2) composer, w0_2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Hb.B_2.a;
    }
}
