/*
 * Flow wrapper around pd.b0_2. Collecting it wraps the downstream collector in a MapKeyCollector
 * bound to the SubscriptionRepository, then collects the source through that wrapper. The mode set
 * at construction chooses which MapKeyCollector variant is built.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final int mode;
    public final pd.b0_2 flow;
    public final SubscriptionRepository collector;

    public MappingFlow(pd.b0_2 flow, SubscriptionRepository subscriptionRepository, int i) {
        this.mode = i;
        this.flow = flow;
        this.collector = subscriptionRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 builds variant 0. Any other value, for example 1 or 5, falls to default and
        // builds variant 1.
        switch (this.mode) {
            case 0:
                {
                    MapKeyCollector mapKeyCollector = new MapKeyCollector(flowCollector, this.collector, 0);
                    this.flow.collect(mapKeyCollector, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            default:
                {
                    MapKeyCollector mapKeyCollector = new MapKeyCollector(flowCollector, this.collector, 1);
                    this.flow.collect(mapKeyCollector, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
