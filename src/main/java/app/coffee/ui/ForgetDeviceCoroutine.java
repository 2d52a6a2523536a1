/*
 * A two-argument suspend lambda that, when run in a coroutine scope, asks the captured
 * DeviceManager to forget a device, but only if a device id was captured. create copies the
 * captured id and manager into a fresh instance for each continuation, and invoke builds one and
 * runs its body once with Unit.
 */
package app.coffee.ui;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.DeviceManager;

public final class ForgetDeviceCoroutine extends SuspendLambda implements Function2 {
    public final UUID $deviceId;
    public final DeviceManager $manager;

    public ForgetDeviceCoroutine(UUID uuid, DeviceManager deviceManager, Continuation continuation) {
        super(2, continuation);
        this.$deviceId = uuid;
        this.$manager = deviceManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForgetDeviceCoroutine(this.$deviceId, this.$manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ForgetDeviceCoroutine coroutine = (ForgetDeviceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always hands back Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, so a failed resume never reaches the
        // manager call.
        ResultKt.throwOnFailure(obj);
        // With a null id the body does nothing and still returns Unit.
        if (this.$deviceId != null) {
            this.$manager.forgetDevice();
        }
        return Unit.INSTANCE;
    }
}
