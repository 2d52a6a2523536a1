/*
 * Flow that forwards collection of a MultiKindFlowMapper source through a SettingsMappingCollector
 * wrapped around the downstream collector. The kind chosen at construction picks the wrapper's
 * mode number. The source does the actual collecting, and this flow only translates how that
 * collection completes.
 */
package app.batch;

import app.settings3.MultiKindFlowMapper;
import app.ui.compose.SettingsMappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecipeFlowCollector implements Flow {

    public RecipeFlowCollector(MultiKindFlowMapper source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Each kind wraps the collector with a different mapping mode.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Mapping: kind 0 gives mode 6, kind 1 gives 7, kind 2 gives 10, and every other value,
        // including negatives, gives 13. Example: kind 5 falls to the default and uses 13.
        switch (this.kind) {
            case 0: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 6);
                Object result = this.source.collect(mapping, continuation);
                // If the source suspended, the suspension marker is passed up so the caller can
                // resume later; any other result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 7);
                Object result = this.source.collect(mapping, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 10);
                Object result = this.source.collect(mapping, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                SettingsMappingCollector mapping = new SettingsMappingCollector(collector, 13);
                Object result = this.source.collect(mapping, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final MultiKindFlowMapper source;
}
