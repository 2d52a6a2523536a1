/*
 * A shared content lambda that draws the ic_baseline_close drawable through B1_2.a, with the
 * general_close string as its second argument. It calls N() instead when the low two bits of
 * changed are 2 and x() returns true.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class CloseIcon implements Ub.n_2 {
    public static final CloseIcon instance = new CloseIcon();

    public CloseIcon() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((l_2) composerArg, ((Number) changedArg).intValue());
        return Hb.B_2.a;
    }

    private void invoke(l_2 composer, int changed) {
        // Skips when the composer reports nothing changed.
        if ((changed & 3) == 2 && ((o_2) composer).x()) {
            ((o_2) composer).N();
        } else {
            // Both the drawable and the string are looked up again on each drawing pass, with the
            // trailing 0 and 12 fixed.
            B1_2.a(h6.f_2.r(R.drawable.ic_baseline_close, composer, 0), h7.n_2.w(composer, R.string.general_close), null, 0L, composer, 0, 12);
        }
    }
}
