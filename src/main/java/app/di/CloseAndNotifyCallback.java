/*
 * A one-argument callback that closes the sheet and then either sets the result state to true or
 * calls the callback with the stored string.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.brewing.project.Project;
import app.util.SheetHandle;

public final class CloseAndNotifyCallback implements Function1 {
    public final int variant;
    public final SheetHandle sheet;
    public final Function1 callback;
    public final String argument;
    public final androidx.compose.runtime.a0_2 resultState;

    public CloseAndNotifyCallback(SheetHandle sheet, Function1 function1, String str, androidx.compose.runtime.a0_2 resultState, int i) {
        this.variant = i;
        this.sheet = sheet;
        this.callback = function1;
        this.argument = str;
        this.resultState = resultState;
    }

    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 takes a Boolean: true sets the state and false calls the callback; a
                // null argument throws on unboxing.
                boolean granted = ((Boolean) obj).booleanValue();
                this.sheet.close();
                if (granted) {
                    this.resultState.setValue(Boolean.TRUE);
                } else {
                    this.callback.invoke(this.argument);
                }
                return Unit.INSTANCE;
            default:
                this.sheet.close();
                // Any other variant takes a Project and reverses the test: a null project sets the
                // state, and a non-null one calls the callback.
                if (((Project) obj) == null) {
                    this.resultState.setValue(Boolean.TRUE);
                } else {
                    this.callback.invoke(this.argument);
                }
                return Unit.INSTANCE;
        }
    }
}
