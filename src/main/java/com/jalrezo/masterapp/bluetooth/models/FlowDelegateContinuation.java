/*
 * Keeps the suspended state of SettingsMappingCollector.emit; it saves no locals, only label and
 * result.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import app.ui.compose.SettingsMappingCollector;

public final class FlowDelegateContinuation extends ContinuationImpl {
    public int label;
    public final SettingsMappingCollector owner;
    public Object result;

    public FlowDelegateContinuation(SettingsMappingCollector settingsMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = settingsMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming calls emit again with null as the value and the sign bit set, so emit continues
        // from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
