/*
 * Coroutine block that starts the LED intensity read. invokeSuspend passes a new
 * ReadLedIntensityJob, carrying the view model and source, to F_2.B along with the scope from
 * u0_2.i(viewModel). It then returns at once without suspending.
 */
package app.led;

import Hb.B_2;

import Ub.n_2;

import androidx.lifecycle.u0_2;

import md.D_2;
import md.F_2;

public final class InitialLoadCoroutine extends Mb.j_2 implements n_2 {
    public final String source;
    public final LedViewModel viewModel;

    public InitialLoadCoroutine(LedViewModel viewModel, String source, Kb.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public final Kb.c_2 create(Object value, Kb.c_2 completion) {
        return new InitialLoadCoroutine(this.viewModel, this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((InitialLoadCoroutine) create((D_2) scope, (Kb.c_2) completion)).invokeSuspend(B_2.a);
        return B_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(result);
        F_2.B(u0_2.i(this.viewModel), null, null, new ReadLedIntensityJob(this.viewModel, this.source, null), 3);
        return B_2.a;
    }
}
