/*
 * Suspend lambda the DrareFen screen uses as its launch block. Each invocation copies the captured
 * view model and screenId into a fresh instance. That instance's body starts a coroutine running
 * LoadDrareFenContinuation for that id and returns without suspending.
 */
package app.drarefen;

import runtime.Unit;

import functions.Function2;

import lambda.SuspendLambda;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;

import coroutine.CoroutineScope;
import coroutine.CoroutineLauncher;

import androidx.lifecycle.u0_2;

public final class ViewModelLaunchEffect extends SuspendLambda implements Function2 {
   public final ChangeDrareFenViewModel viewModel;
   public final String screenId;

   public ViewModelLaunchEffect(ChangeDrareFenViewModel viewModel, String screenId, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.screenId = screenId;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new ViewModelLaunchEffect(this.viewModel, this.screenId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create ignores the scope value and only binds the new copy to the given continuation.
      ViewModelLaunchEffect effect = (ViewModelLaunchEffect) this.create((CoroutineScope) scope, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the lambda was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      ChangeDrareFenViewModel model = this.viewModel;
      String id = this.screenId;
      // Starts loading in the view model's own scope.
      CoroutineLauncher.launch(u0_2.i(model), null, null, new LoadDrareFenContinuation(model, id, null), 3);
      return Unit.INSTANCE;
   }
}
