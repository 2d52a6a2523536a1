/*
 * Zero-argument callback that binds a Function1 and a ReadingsUnit and, depending on lambdaId,
 * forwards them to one of two helpers for the readings-unit list item. 0 picks the first helper
 * and any other value picks the second; the helper's result is returned.
 */
package app.ui.lambdas;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReadingsUnitLambda implements Function0 {
    public final int lambdaId;
    public final Function1 callback;
    public final ReadingsUnit unit;

    public ReadingsUnitLambda(Function1 function1, ReadingsUnit readingsUnit, int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = function1;
        this.unit = readingsUnit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ReadingsUnitScreenKt.ReadingsUnitListItem$lambda$0$1(this.callback, this.unit);
            default:
                return ReadingsUnitScreenKt.ReadingsUnitListItem$lambda$0(this.callback, this.unit);
        }
    }
}
