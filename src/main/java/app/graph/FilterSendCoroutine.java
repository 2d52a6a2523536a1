/*
 * Coroutine that sends a single ShowFiltersEvent carrying the captured flag to the view model.
 * create ignores the scope value and copies the view model and flag into a new instance. invoke
 * runs that instance's body at once and returns Unit.
 */
package app.graph;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FilterSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeasurementViewModel viewModel;
    public final boolean showFilters;

    public FilterSendCoroutine(MeasurementViewModel viewModel, boolean showFilters, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.showFilters = showFilters;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new FilterSendCoroutine(viewModel, showFilters, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FilterSendCoroutine coroutine = (FilterSendCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The event carries showFilters as it was when the coroutine was constructed, not any
        // later value.
        this.viewModel.sendEvent(new ShowFiltersEvent(showFilters));
        return Unit.INSTANCE;
    }
}
