/*
 * Composable wrapper that calls InstrumentScreens.InstrumentDetailsCard again with the settings
 * state and four callbacks it captured. It ignores the mask handed to invoke, apart from casting
 * it to Integer. The captured change flags are ORed with 1 and run through w0_2.updateChangedFlags
 * before the call. Both switch branches make the same call, so the variant value does not change
 * the behaviour.
 */
package app.project.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.unitpicker.InstrumentSettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final Function1 $onValueChange;
    public final InstrumentSettingsState $state;
    public final int variant;
    /**
     * Change flags captured when the wrapper was built. These, not the mask passed to invoke, feed
     * the repeated call.
     */
    public final int $$changed;

    public DialogContentLambda(InstrumentSettingsState instrumentSettingsState, Function0 onAction, Function1 onValueChange, Function0 onDismiss, Function1 onSelect, int changed, int variant) {
        this.variant = variant;
        this.$state = instrumentSettingsState;
        this.$onAction = onAction;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changedArg).intValue();
                // ORing with 1 always sets the lowest bit: a captured value of 6 becomes 7 before
                // updateChangedFlags sees it, and 7 stays 7.
                int changedFlags = w0_2.updateChangedFlags(this.$$changed | 1);
                InstrumentScreens.InstrumentDetailsCard(this.$state, this.$onAction, this.$onValueChange, this.$onDismiss, this.$onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changedArg).intValue();
                int changedFlags2 = w0_2.updateChangedFlags(this.$$changed | 1);
                InstrumentScreens.InstrumentDetailsCard(this.$state, this.$onAction, this.$onValueChange, this.$onDismiss, this.$onSelect, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
