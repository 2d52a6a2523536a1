/*
 * Suspend lambda that merges two nullable Double values into one, preferring the first, and writes
 * the formatted result into the view model's text state. Each invoke builds a fresh instance
 * holding the two arguments and runs the body right away. The body has no suspension point and
 * returns the chosen value.
 */
package app.pelbera.correction;

import format.NumberFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CombineValuesSuspendLambda extends SuspendLambda implements Function3<Double, Double, Continuation<? super Double>, Object> {
    public Double L$0;
    public Double L$1;
    public final CorrectionViewModel $viewModel;

    public CombineValuesSuspendLambda(CorrectionViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments live in fields, so a new instance per call keeps overlapping calls apart.
        CombineValuesSuspendLambda lambda = new CombineValuesSuspendLambda(this.$viewModel, (Continuation) obj3);
        lambda.L$0 = (Double) obj;
        lambda.L$1 = (Double) obj2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Double d;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Double d2 = this.L$0;
        Double obj3 = this.L$1;
        // The first value wins; the second is the fallback.
        if (d2 != null) {
            d = d2;
        } else {
            d = obj3;
        }
        // For example, (null, 2.5) stores NumberFormatter.format(2.5, 0, null, 31), while (null,
        // null) writes back the current text and returns null.
        this.$viewModel.textState.setValue(d != null ? NumberFormatter.format(d, 0, null, 31) : this.$viewModel.textState.getValue());
        return d;
    }
}
