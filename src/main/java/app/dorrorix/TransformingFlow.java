/*
 * Flow over an o0_2 source that wraps the downstream collector in a SettingsMappingCollector and
 * delegates collection to the source. kind picks the collector mode: 3 for kind 0, 4 for any other
 * kind.
 */
package app.dorrorix;

import app.ui.compose.SettingsMappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import pd.o0_2;

public final class TransformingFlow implements Flow {
    public final int kind;
    public final o0_2 source;

    public TransformingFlow(o0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 3);
                Object outcome = this.source.collect(mapping, continuation);
                // A suspended source collect is passed up unchanged; anything else means
                // collection ended and becomes Unit.
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }

            // Reached for every kind other than 0.
            default: {
                SettingsMappingCollector mapping$iv = new SettingsMappingCollector(collector, 4);
                Object outcome = this.source.collect(mapping$iv, continuation);
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
        }
    }
}
