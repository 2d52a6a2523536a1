/*
 * Restart lambda that re-invokes one of two composables with the saved state and flags. A consumed
 * value of 0 restarts AnalyticsShareSwitch; any other value restarts addTypeMaxAlert. Both
 * branches return Unit.
 */
package app.contactsupport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.a0_2;

import app.customtype.TypeScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupportScreenLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int consumed;
    public final a0_2 state;
    public final int changed;

    public SupportScreenLambda(a0_2 state, int changed, int consumed) {
        this.consumed = consumed;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.consumed) {
            case 0:
                ((Integer) flagsArg).intValue();
                // Sets the low bit of the saved flags before updateChangedFlags, which Compose
                // uses to force the restarted call to run instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContactSupportComposables.AnalyticsShareSwitch(this.state, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) flagsArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TypeScreenContent.addTypeMaxAlert(this.state, (Composer) composerArg, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
