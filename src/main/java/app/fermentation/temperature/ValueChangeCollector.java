/*
 * Coroutine body that parses the view model's temperature text and, when parsing gives a number,
 * launches ClampAndSaveTemperatureCoroutine with that value. create makes a fresh instance bound
 * to the same view model and stores its first argument; invoke creates such an instance and runs
 * its body at once.
 */
package app.fermentation.temperature;

import Hb.B_2;

import Ub.n_2;

import androidx.lifecycle.a0_2;

import androidx.lifecycle.u0_2;

import com.jalrezo.masterapp.extensions.StringExtensionsKt;

public final class ValueChangeCollector extends Mb.j_2 implements n_2 {
    /**
     * Despite its name, holds the first argument given to create. invokeSuspend casts it to a0_2
     * and passes it to the launched coroutine.
     */
    public Object flow;
    public final TemperatureViewModel owner;

    public ValueChangeCollector(TemperatureViewModel temperatureViewModel, Kb.c_2 continuation) {
        super(2, continuation);
        this.owner = temperatureViewModel;
    }

    @Override
    public final Kb.c_2 create(Object obj, Kb.c_2 continuation) {
        ValueChangeCollector valueChangeCollector = new ValueChangeCollector(this.owner, continuation);
        valueChangeCollector.flow = obj;
        return valueChangeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so separate invocations share no state apart from the
        // view model.
        ValueChangeCollector valueChangeCollector = (ValueChangeCollector) create((a0_2) obj, (Kb.c_2) obj2);
        B_2 unit = B_2.a;
        valueChangeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        Hb.n_2.throwOnFailure(result);
        a0_2 scope = (a0_2) this.flow;
        TemperatureViewModel viewModel = this.owner;
        Number parseDouble = StringExtensionsKt.parseDouble((String) viewModel.temperatureText.getValue());
        // When parseDouble returns null, nothing is launched and the body just returns B_2.a.
        if (parseDouble != null) {
            double doubleValue = parseDouble.doubleValue();
            try {
                md.F_2.B(u0_2.i(viewModel), null, null, new ClampAndSaveTemperatureCoroutine(viewModel, doubleValue, scope, null), 3);
            } catch (NumberFormatException e) {

            }
        }
        return B_2.a;
    }
}
