/*
 * A shared content lambda that draws the delete_account_alert_title string through b4_2.b. It
 * passes KeyConstants.maskLow, B_2.e and a_2.a in place of defaults and gives no TextStyleDefaults
 * style. When the low two bits of flags are 2 and x() returns true, it calls N() instead.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.constants.KeyConstants;

import com.jalrezo.masterapp.R;

import m4.a_2;

import r0.b4_2;

import v1.B_2;

public final class DeleteAccountDialogTitle implements Ub.n_2 {
    public static final DeleteAccountDialogTitle instance = new DeleteAccountDialogTitle();

    public DeleteAccountDialogTitle() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            String title = h7.n_2.w(composer, R.string.delete_account_alert_title);
            // This is read on each drawing pass and passed as the fourth argument.
            long alertLow = KeyConstants.maskLow;
            // The trailing values 1772544, 0 and 130966 are used here instead of the 0, 0 and
            // 65534 passed by the bold labels in this package.
            b4_2.b(title, null, 0L, alertLow, B_2.e, a_2.a, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130966);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
