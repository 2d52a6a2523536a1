/*
 * A shared content lambda that draws the logout_button_title string through b4_2.b in a bold
 * TextStyleDefaults style. When the low two bits of flags are 2 and x() returns true, it calls N()
 * instead.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import typography.TextStyleDefaults;
import typography.TextWeight;

import com.jalrezo.masterapp.R;

import r0.b4_2;

public final class LogoutButtonLabel implements Ub.n_2 {
    public static final LogoutButtonLabel instance = new LogoutButtonLabel();

    public LogoutButtonLabel() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Composes the content unless the composer may skip this group.
        if ((flags & 3) != 2 || !((o_2) composer).x()) {
            // The string and the style are both worked out again on each drawing pass.
            String title = h7.n_2.w(composer, R.string.logout_button_title);
            b4_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(TextWeight.bold, null, null, 0, null, null, 62).textStyle(composer), composer, 0, 0, 65534);
        } else {
            ((o_2) composer).N();
        }

        return Hb.B_2.a;
    }
}
