/*
 * Three small suspend lambdas share this class, chosen by kind. Kind 0 pairs its two inputs, kind
 * 1 returns the first input unless it is null and then the second, and kind 2 logs a
 * measurement-flow error through the captured device's logger. Each invoke builds a fresh
 * instance, fills first and second, and runs invokeSuspend straight away; none of the branches
 * suspends.
 */
package app.dorrorix;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;
import com.jalrezo.masterapp.enums.LogLevel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import logimpl.LoggerImpl;

import text.MessageFormatter;

public final class CorrectionMergeLambda extends SuspendLambda implements Function3 {
    public Object first;
    /**
     * Selects the branch in both invoke and invokeSuspend; 0 and 1 come from the generic
     * constructor, 2 from the device constructor.
     */
    public final int kind;
    public Object second;

    public CorrectionMergeLambda(int arity, Continuation c, int kind) {
        super(arity, c);
        this.kind = kind;
    }

    /**
     * Error-logging variant: second holds the device whose logger and type are used, and first
     * receives the thrown error in invoke.
     */
    public CorrectionMergeLambda(BaseBluetoothDevice baseBluetoothDevice, Continuation continuation) {
        super(3, continuation);
        kind = 2;
        second = baseBluetoothDevice;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (kind) {
            case 0: {
                CorrectionMergeLambda lambda = new CorrectionMergeLambda(3, (Continuation) p3, 0);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CorrectionMergeLambda lambda = new CorrectionMergeLambda(3, (Continuation) p3, 1);
                lambda.first = p1;
                lambda.second = p2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            // p1 is ignored here; p2 must be a Throwable, the device is copied from this instance,
            // and Unit is returned whatever invokeSuspend yields.
            default: {
                CorrectionMergeLambda lambda = new CorrectionMergeLambda((BaseBluetoothDevice) second, (Continuation) p3);
                lambda.first = (Throwable) p2;
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only when the resume value is a failure; invoke always passes Unit.
                ResultKt.throwOnFailure(result);
                return new Pair(first, second);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // For example first = null and second = x gives x, while first = y gives y
                // whatever second holds.
                return first == null ? second : first;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Throwable e = (Throwable) first;
                BaseBluetoothDevice baseBluetoothDevice = (BaseBluetoothDevice) second;
                ((LoggerImpl) baseBluetoothDevice.logger).log(
                        MessageFormatter.concat("Error in measurement flow: ", e.getMessage()),
                        LogLevel.error, "BaseBluetoothDevice", baseBluetoothDevice.deviceType);
                return Unit.INSTANCE;
            }
        }
    }
}
