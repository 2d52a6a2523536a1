/*
 * Re-invokes one of four composables, chosen by kind, with the captured owner, two states and
 * changed mask. Kind 0 renders TypeScreenContent.editorSheet, 1 fgogOverrideAlert, 2
 * AdditionalValuesUi.renderDeleteAlert, and any other value renderValueInputCard. Each branch sets
 * bit 0 of the captured mask and passes it through w0_2.updateChangedFlags.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import functions.Function2;

import lang.Unit;

public final class RecordingActionDispatch implements Function2 {
    public final int kind;
    public final HasViewModel owner;
    public final a0_2 state1;
    public final a0_2 state2;
    public final int changed;
    /**
     * The parameter order (changed, kind, owner, state1, state2) differs from the field order, so
     * callers must pass changed first.
     */
    public RecordingActionDispatch(int changed, int kind, HasViewModel owner, a0_2 state1, a0_2 state2) {
        this.kind = kind;
        this.owner = owner;
        this.state1 = state1;
        this.state2 = state2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        l_2 composer = (l_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        // kind is fixed at construction, so one instance renders the same composable on every
        // call; values outside 0 to 2, negative ones included, reach the value input card.
        switch (kind) {
            case 0: {
                changedValue.getClass();
                // The incoming changed argument is only unboxed or cast and then ignored; the
                // flags come from the captured mask, so a captured 0 becomes 1.
                int flags = w0_2.updateChangedFlags(changed | 1);
                a0_2 first = this.state1;
                a0_2 second = this.state2;
                TypeScreenContent.editorSheet(owner, first, second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int flags = w0_2.updateChangedFlags(changed | 1);
                TypeScreenContent.fgogOverrideAlert(owner, state1, state2, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.intValue();
                int flags = w0_2.updateChangedFlags(changed | 1);
                AdditionalValuesUi.renderDeleteAlert(owner, state1, state2, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.getClass();
                int flags = w0_2.updateChangedFlags(changed | 1);
                a0_2 first = this.state1;
                a0_2 second = this.state2;
                AdditionalValuesUi.renderValueInputCard(owner, first, second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
