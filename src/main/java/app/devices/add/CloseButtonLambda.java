/*
 * A Compose lambda that draws a large round button labelled with the general close string and
 * wires it to the onClick callback given at construction.
 */
package app.devices.add;

import androidx.compose.runtime.Composer;
import app.ui.compose.NoArgDelegateLambda;
import app.ui.widgets.Buttons;
import com.jalrezo.masterapp.R;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonLambda implements Function2 {
    public final Function0<Unit> onClick;

    /**
     * The callback is stored as given and wrapped later, during composition.
     */
    public CloseButtonLambda(Function0<Unit> function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object i) {
        invoke((Composer) obj, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The button is drawn unless i & 3 is 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            String stringResource = StringResources.stringResource(composer, R.string.general_close);
            // The click handler is remembered in its own replace group. It is rebuilt only when
            // changed reports a new onClick or the slot is empty on first composition; otherwise
            // the same handler object is passed again.
            composer.startReplaceGroup(1337499228);
            boolean changed = composer.changed(this.onClick);
            Function0<Unit> function0 = this.onClick;
            Object value = composer.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new NoArgDelegateLambda(29, function0);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceGroup();
            // The fourth argument is a fixed false here, in the same position where
            // NextButtonLambda passes its URL check.
            Buttons.LargeRoundButton(stringResource, null, 0.0f, false, (Function0) value, composer, 0, 14);
            // The early return keeps skipToGroupEnd on the skip path only.
            return;
        }
        composer.skipToGroupEnd();
    }
}
