/*
 * A shared content lambda that draws the ic_baseline_more_vert drawable through B1_2.a, with the
 * more_options_button_title string as its second argument. It calls N() instead when the low two
 * bits of flags are 2 and x() returns true.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import r0.B1_2;

public final class MoreOptionsIcon implements Ub.n_2 {
    public static final MoreOptionsIcon instance = new MoreOptionsIcon();

    public MoreOptionsIcon() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            // Both lookups run on each drawing pass, and the trailing 0 and 12 are fixed.
            B1_2.a(h6.f_2.r(R.drawable.ic_baseline_more_vert, composer, 0), h7.n_2.w(composer, R.string.more_options_button_title), null, 0L, composer, 0, 12);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
