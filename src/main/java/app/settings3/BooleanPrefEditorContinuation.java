/*
 * Carries the suspended state of SettingsMappingCollector.emit. When resumed, it keeps the
 * incoming result, marks label and hands itself back to emit so the call continues from its saved
 * state.
 */
package app.settings3;

import app.ui.compose.SettingsMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanPrefEditorContinuation extends ContinuationImpl {

	public Object result;

	public int label;

	public final SettingsMappingCollector collector;

	public BooleanPrefEditorContinuation(SettingsMappingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// high bit tells emit that this is a resumption
		label |= Integer.MIN_VALUE;
		// The value argument is null here; the state travels through this object instead.
		return collector.emit(null, this);
	}
}
