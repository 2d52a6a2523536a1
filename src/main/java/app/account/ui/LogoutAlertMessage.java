/*
 * A shared content lambda that draws the logout_alert_message string in standard weight and small
 * size through b4_2.b. The text comes from h7.n_2.v, given a one-element array that holds the
 * project_plural string. It calls N() instead when the low two bits of flags are 2 and x() returns
 * true.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import typography.TextSize;
import typography.TextStyleDefaults;
import typography.TextWeight;

import com.jalrezo.masterapp.R;

import r0.b4_2;

public final class LogoutAlertMessage implements Ub.n_2 {
    public static final LogoutAlertMessage instance = new LogoutAlertMessage();

    public LogoutAlertMessage() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            // project_plural is looked up first and becomes the only element of the argument array
            // passed to v.
            String string = h7.n_2.v(R.string.logout_alert_message, new Object[]{h7.n_2.w(composer, R.string.project_plural)}, composer);
            b4_2.b(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.standard, TextSize.small, null, 0, null, null, 60).textStyle(composer), composer, 0, 0, 65534);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
