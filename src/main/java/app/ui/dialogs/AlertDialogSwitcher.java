/*
 * One Function2 class draws either the error dialog or the start confirmation dialog with the same
 * message, confirm and dismiss callbacks. Kind 0 selects ErrorDialog and any other kind selects
 * StartConfirmationDialog. The changed argument is unboxed, but its value is not used.
 */
package app.ui.dialogs;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogSwitcher implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String message;
    public final int updateChangedFlags;

    /**
     * Argument order matters here: the fourth argument becomes updateChangedFlags and the fifth
     * becomes the kind.
     */
    public AlertDialogSwitcher(String str, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.message = str;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.updateChangedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                l_2 errorComposer = (l_2) composer;
                ((Integer) changed).intValue();
                // The stored flags are ORed with 1 before w0_2.updateChangedFlags. For example, 4
                // becomes 5, and 5 stays 5.
                ErrorMessageDialogKt.ErrorDialog(this.message, this.onConfirm, this.onDismiss, errorComposer, w0_2.updateChangedFlags(this.updateChangedFlags | 1));
                return Unit.INSTANCE;
            default:
                l_2 startComposer = (l_2) composer;
                ((Integer) changed).intValue();
                StartConfirmationDialogKt.StartConfirmationDialog(this.message, this.onConfirm, this.onDismiss, startComposer, w0_2.updateChangedFlags(this.updateChangedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
