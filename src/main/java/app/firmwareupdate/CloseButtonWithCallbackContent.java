/*
 * Renders a ghost close button whose click handler is a BooleanCallbackAction of type 0 wrapping
 * onResult. The action is stored in the composer, so the same one survives recompositions.
 */
package app.firmwareupdate;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.widgets.Buttons;

/** Close button that invokes [onResult] with {@code true}. */
public final class CloseButtonWithCallbackContent implements Function2 {
    public final Function1 onResult;

    public CloseButtonWithCallbackContent(Function1 function1) {
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 composerArg = (l_2) composer;
        o_2 composerImpl;
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
            composerImpl.N();
        } else {
            String closeLabel = h7.n_2.w(composerArg, R.string.general_close);
            o_2 $composer = (o_2) composerArg;
            $composer.T(-1782826083);
            Function1 onResult = this.onResult;
            // Unlike the view-model variants, this checks onResult through g() rather than i(). A
            // true result or the k_2.a marker makes a new action.
            boolean valueChanged = $composer.g(onResult);
            Object it = $composer.H();
            if (valueChanged || it == k_2.a) {
                // Type 0 is the BooleanCallbackAction branch that passes Boolean.TRUE; its other
                // types pass null or false.
                it = new BooleanCallbackAction(onResult, 0);
                $composer.e0(it);
            }

            Function0 cb = (Function0) it;
            $composer.p(false);
            Buttons.GhostSmallButton(closeLabel, null, false, 0L, cb, $composer, 0, 14);
        }

        return Unit.INSTANCE;
    }
}
