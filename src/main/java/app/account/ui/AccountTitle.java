/*
 * A shared content lambda that draws the top bar title from the account_title string through
 * TopBarTextComponents.topBarTitle. If the low two bits of changed are 2 and x() returns true, it
 * calls N() and draws nothing.
 */
package app.account.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.ui.widgets.TopBarTextComponents;

import com.jalrezo.masterapp.R;

public final class AccountTitle implements Ub.n_2 {
    public static final AccountTitle instance = new AccountTitle();

    public AccountTitle() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A ClassCastException is thrown if the first argument is not an l_2 or the second is not
        // a Number.
        invoke((l_2) composerArg, ((Number) changedArg).intValue());
        return Hb.B_2.a;
    }

    private void invoke(l_2 composer, int changed) {
        // Skips when the composer reports nothing changed.
        if ((changed & 3) == 2 && ((o_2) composer).x()) {
            ((o_2) composer).N();
        } else {
            TopBarTextComponents.topBarTitle(h7.n_2.w(composer, R.string.account_title), null, composer, 0);
        }
    }
}
