/*
 * Adapts a one-argument callback into a no-argument action. The type, fixed at construction, picks
 * which value the callback receives.
 */
package app.firmwareupdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final int type;
    public final Function1 callback;

    public BooleanCallbackAction(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Type 0 passes true, types 1 to 3 pass null, and any other type, say 7, passes false;
        // every branch returns Unit.
        switch (this.type) {
            case 0:
                {
                    // CloseButtonWithCallbackContent builds this with type 0, so its click always
                    // reports true.
                    Boolean valueOf = Boolean.TRUE;
                    this.callback.invoke(valueOf);
                    return Unit.INSTANCE;
                }
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                {
                    Boolean valueOf = Boolean.FALSE;
                    this.callback.invoke(valueOf);
                    return Unit.INSTANCE;
                }
        }
    }
}
