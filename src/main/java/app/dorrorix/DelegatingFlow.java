/*
 * Flow that collects its MultiKindFlowMapper source through a SettingsMappingCollector wrapping
 * the downstream collector. kind picks the collector mode: 2 for kind 0, 5 for any other kind.
 */
package app.dorrorix;

import app.ui.compose.SettingsMappingCollector;

import app.settings3.MultiKindFlowMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingFlow implements Flow {
    public final int kind;
    public final MultiKindFlowMapper source;

    public DelegatingFlow(MultiKindFlowMapper source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 2);
                Object outcome = this.source.collect(mapping, continuation);
                // The suspension marker is passed up unchanged so the caller suspends too; any
                // other outcome means collection finished and becomes Unit.
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }

            // Reached for every kind other than 0.
            default: {
                SettingsMappingCollector mapping$iv = new SettingsMappingCollector(collector, 5);
                Object outcome = this.source.collect(mapping$iv, continuation);
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
        }
    }
}
