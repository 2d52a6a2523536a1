/*
 * Merges four flow values into one ConversionParameters: an optional Float, an optional Double
 * correction value, a required number and a ZalvezaCorrection whose method is used. invoke copies
 * them into a fresh instance, and invokeSuspend builds the result at once without suspending.
 */
package app.settings3;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

import conversion.ConversionParameters;
import conversion.WortAlcoholCorrectionParameters;



import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BuildCorrectionResult extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public Float firstValue;
    public Double correctionValue;
    public float secondValue;
    public ZalvezaCorrection correction;

    public BuildCorrectionResult(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object continuation) {
        Float firstValue = (Float) first;
        Double correctionValue = (Double) second;
        // The third value is read through Number, so any numeric box is accepted; it is kept as a
        // float and widened to double only in the result.
        float floatValue = ((Number) third).floatValue();
        ZalvezaCorrection correction = (ZalvezaCorrection) fourth;
        BuildCorrectionResult buildCorrectionResult = new BuildCorrectionResult(5, (Continuation) continuation);
        buildCorrectionResult.firstValue = firstValue;
        buildCorrectionResult.correctionValue = correctionValue;
        buildCorrectionResult.secondValue = floatValue;
        buildCorrectionResult.correction = correction;
        return buildCorrectionResult.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Float firstValue = this.firstValue;
        Double correctionValue = this.correctionValue;
        float secondValue = this.secondValue;
        ZalvezaCorrection zalvezaCorrection = this.correction;
        // A null first value stays null rather than becoming zero. The correction value passes
        // into WortAlcoholCorrectionParameters unchanged, and the other null arguments are left
        // unset. Example: a first value of 12.5f becomes 12.5, and a third value of 1.04f becomes
        // about 1.0399999618530273, because widening a float keeps its exact binary value. The
        // correction must be non-null, or getMethod throws NullPointerException.
        return new ConversionParameters(firstValue == null ? null : new Double(firstValue.floatValue()), new Double(secondValue), new WortAlcoholCorrectionParameters(correctionValue, null, zalvezaCorrection.getMethod()), null, null);
    }
}
