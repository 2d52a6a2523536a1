/*
 * Continuation for a suspended SettingsMappingCollector.emit: on resume it stores the result, sets
 * the sign bit of label to mark re-entry, and calls emit again with a null value so the collector
 * continues from its saved label.
 */
package app.dorrorix;

import app.ui.compose.SettingsMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EasydensDeviceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMappingCollector mapping;

    public EasydensDeviceContinuation(final SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        mapping = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return mapping.emit((Object) null, this);
    }
}
