/*
 * A shared content lambda that draws the same delete_account_alert_title string as
 * DeleteAccountDialogTitle, but in a bold TextStyleDefaults style and without its extra arguments.
 * It calls N() instead when the low two bits of changed are 2 and x() returns true. The public
 * invoke unboxes both arguments and returns Hb.B_2.a.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import typography.TextStyleDefaults;
import typography.TextWeight;

import com.jalrezo.masterapp.R;

import r0.b4_2;

public final class DeleteAccountTitle implements Ub.n_2 {
    public static final DeleteAccountTitle instance = new DeleteAccountTitle();

    public DeleteAccountTitle() {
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
            // The string is looked up again on each drawing pass.
            String string = h7.n_2.w(composer, R.string.delete_account_alert_title);
            b4_2.b(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62).textStyle(composer), composer, 0, 0, 65534);
        }
    }
}
