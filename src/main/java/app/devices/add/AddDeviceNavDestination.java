/*
 * Draws the device list screen for one navigation destination. It uses the back callback, top bar
 * state, nav controller, dismiss handler and no-permission flag captured at construction. The
 * generic four-argument invoke unboxes its arguments and forwards them to the typed invoke. The
 * typed invoke builds three callbacks, keeps each in its own replace group so it is rebuilt only
 * when its inputs change, and passes them to DeviceListContent.DeviceListScreen.
 */
package app.devices.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.animation.visible.AnimatedVisibilityScope;
import app.batch.StateUpdateAction;
import app.ui.compose.NoArgDelegateLambda;
import app.ui.navigation.BackStackEntry;
import app.ui.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceNavDestination implements Function4 {
    public final Function0<Unit> $onBack;
    public final Function1 $onDismissRequest;
    public final boolean $showNoPermissionDialog;
    public final NavController $this_composable;
    public final MutableState<Boolean> $topBarState;

    public AddDeviceNavDestination(Function0<Unit> function0, MutableState<Boolean> mutableState, NavController navController, Function1 function1, boolean z) {
        this.$onBack = function0;
        this.$topBarState = mutableState;
        this.$this_composable = navController;
        this.$onDismissRequest = function1;
        this.$showNoPermissionDialog = z;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument must be a Number; its int value becomes the changed flags.
        invoke((AnimatedVisibilityScope) obj, (BackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, BackStackEntry it, Composer composer, int i) {
        // The null checks run before any composer work, so a null scope or entry fails before any
        // group is opened.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each replace group has its own fixed key, so the three remembered slots stay separate. A
        // new back handler is built only when changed reports a different onBack or the slot is
        // still empty on first composition.
        composer.startReplaceGroup(-2129863274);
        boolean changed = composer.changed(this.$onBack);
        Function0<Unit> function0 = this.$onBack;
        Object value = composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new NoArgDelegateLambda(26, function0);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2129861223);
        // Bitwise OR instead of || makes both the changed and changedInstance calls run every
        // time, so each input is recorded even when the first one already reports a change.
        boolean changed2 = composer.changed(this.$topBarState) | composer.changedInstance(this.$this_composable);
        MutableState<Boolean> mutableState = this.$topBarState;
        NavController navController = this.$this_composable;
        Object value2 = composer.rememberedValue();
        if (changed2 || value2 == Composer.Companion.getEmpty()) {
            value2 = new StateUpdateAction(navController, mutableState, 6);
            composer.updateRememberedValue(value2);
        }
        composer.endReplaceGroup();
        // When the no-permission dialog flag is true the screen gets a null dismiss handler;
        // otherwise it gets the captured one.
        Function1 onDismissRequest = this.$showNoPermissionDialog ? null : this.$onDismissRequest;
        composer.startReplaceGroup(-2129848094);
        // This third callback depends only on the nav controller, so a new top bar state alone
        // does not rebuild it.
        boolean changedInstance = composer.changedInstance(this.$this_composable);
        NavController navController2 = this.$this_composable;
        Object value3 = composer.rememberedValue();
        if (changedInstance || value3 == Composer.Companion.getEmpty()) {
            value3 = new ActionFactoryWithNavigator(navController2, 5);
            composer.updateRememberedValue(value3);
        }
        composer.endReplaceGroup();
        // The remembered objects are cast to the function types the screen takes. They keep their
        // identity across recompositions until an input changes, which avoids handing the screen
        // new lambdas on every pass.
        DeviceListContent.DeviceListScreen(null, (Function0) value, (Function1) value2, onDismissRequest, (Function0) value3, composer, 0);
    }
}
