/*
 * Stores the four arguments and the changed flags of an earlier call. When invoked with a
 * Composer, it makes that same call again. Each invocation ignores the Integer value it receives
 * and instead passes its stored flags through w0_2.updateChangedFlags, with the lowest bit forced
 * on.
 */
package app.logs.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.account.ui.AccountComposables;
import app.ui.NumberFormatter;

public final class DelegatingComposable implements Function2 {
    // selects which composable is recomposed: 0 for the action bar, otherwise the account actions
    public final int variant;
    public final Function0 firstAction;
    public final boolean firstActionVisible;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * These are the flags from the original call. invoke ORs in 1 before using them, so 6 becomes
     * 7 and 7 stays 7.
     */
    public final int changed;

    public DelegatingComposable(Function0 function0, boolean z, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = i2;
        firstAction = function0;
        this.firstActionVisible = z;
        secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The result of this call is what is handed on as the callee's flags.
                int updateChangedFlags = w0_2.updateChangedFlags(this.changed | 1);
                NumberFormatter.ActionBar(this.firstAction, this.firstActionVisible, this.secondAction, this.thirdAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = w0_2.updateChangedFlags(this.changed | 1);
                // Receives exactly the same four arguments and flag handling as the ActionBar
                // branch; only the callee differs.
                AccountComposables.AccountActions(this.firstAction, this.firstActionVisible, this.secondAction, this.thirdAction, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
