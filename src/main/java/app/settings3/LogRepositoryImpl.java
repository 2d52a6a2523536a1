/*
 * Keeps the suspended state of one SettingsMappingCollector.emit call. On resume, invokeSuspend
 * records the result and calls emit again with this same object, so emit resumes at the step held
 * in label.
 */
package app.settings3;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogRepositoryImpl extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Set once in the constructor; this is the collector re-entered on each resume.
     */
    public final SettingsMappingCollector collector;

    public LogRepositoryImpl(SettingsMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells emit that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
