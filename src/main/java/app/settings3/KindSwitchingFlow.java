/*
 * Wraps an upstream Flow so that, on each collect, every upstream value passes through a collector
 * chosen by kind before it reaches the caller's collector; the repository is handed to that
 * collector. Kinds 0 and 1 use MapFlowCollector with modes 0 and 1, kind 2 uses
 * FermentationSettingCollector, kind 3 uses CorrectionSettingCollector, and any other kind uses
 * MapFlowCollector mode 2. Because kind is fixed at construction, one instance always maps the
 * same way.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KindSwitchingFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final SettingsRepository repository;

    public KindSwitchingFlow(Flow upstream, SettingsRepository dataStoreRepository, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.repository = dataStoreRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // When upstream collection suspends, it returns this marker, which must be passed back
        // unchanged; any other outcome means collection has finished, and Unit is returned.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                // A new wrapper is built on every collect, so each collection wraps its own
                // downstream collector.
                MapFlowCollector mapCollector = new MapFlowCollector(flowCollector, this.repository, 0);
                Object outcome = this.upstream.collect(mapCollector, continuation);
                return outcome == suspended ? outcome : Unit.INSTANCE;
            }
            case 1: {
                MapFlowCollector mapCollector = new MapFlowCollector(flowCollector, this.repository, 1);
                Object outcome = this.upstream.collect(mapCollector, continuation);
                return outcome == suspended ? outcome : Unit.INSTANCE;
            }
            case 2: {
                FermentationSettingCollector fermentationCollector = new FermentationSettingCollector(flowCollector, this.repository);
                Object outcome = this.upstream.collect(fermentationCollector, continuation);
                return outcome == suspended ? outcome : Unit.INSTANCE;
            }
            case 3: {
                CorrectionSettingCollector correctionCollector = new CorrectionSettingCollector(flowCollector, this.repository);
                Object outcome = this.upstream.collect(correctionCollector, continuation);
                return outcome == suspended ? outcome : Unit.INSTANCE;
            }
            // Any kind outside 0 to 3, negatives included, lands here; for example, kind 7 maps
            // like MapFlowCollector mode 2.
            default: {
                MapFlowCollector mapCollector = new MapFlowCollector(flowCollector, this.repository, 2);
                Object outcome = this.upstream.collect(mapCollector, continuation);
                return outcome == suspended ? outcome : Unit.INSTANCE;
            }
        }
    }
}
