/*
 * Zero-argument callback bound to a Function1 and a String. lambdaId 0 passes both to a helper in
 * ReadingsUnitConfigurationKt and returns its result; any other lambdaId calls the callback with
 * the string directly.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallbackLambda implements Function0 {
    public final int lambdaId;
    public final Function1 callback;
    public final String value;

    public UnitCallbackLambda(Function1 function1, String str, int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ReadingsUnitConfigurationKt.invokeInputCallback$lambda$10$lambda$9(this.callback, this.value);
            default:
                // The callback's own return value is discarded, and Unit is returned instead.
                Function1 function1 = this.callback;
                String str = this.value;
                function1.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
