/*
 * A coroutine body that asks for the camera permission when the shared state says it is not yet
 * granted. It captures an activity-result launcher and a Compose state. For each run, create
 * copies both into a new instance, and invoke runs that instance at once. The body never suspends,
 * so a run finishes before invoke returns.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

public final class CameraPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher<String> $permissionRequester;
    public final MutableState<Boolean> $permissionGranted;

    public CameraPermissionRequest(ActivityResultLauncher<String> permissionRequester, MutableState<Boolean> permissionGranted, Continuation continuation) {
        super(2, continuation);
        $permissionRequester = permissionRequester;
        $permissionGranted = permissionGranted;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new CameraPermissionRequest($permissionRequester, $permissionGranted, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        CameraPermissionRequest request = (CameraPermissionRequest) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed result; otherwise the
        // argument is ignored.
        ResultKt.throwOnFailure(obj);
        // A true state skips the request, so a permission already granted is not asked for again.
        if (!$permissionGranted.getValue().booleanValue()) {
            $permissionRequester.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
