/*
 * Two-argument suspend lambda that turns incoming AccountDeleteState values into feed-count events
 * on a DevicesViewModel. Each invoke creates a fresh copy holding the new value in state, then
 * runs invokeSuspend once. Only SampleBatchResult values produce an event, and all other states
 * are ignored.
 */
package app.bluetooth.connection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.resource.AccountDeleteState;
import app.feed.FeedCount;
import kotlin.NoWhenBranchMatchedException;

public final class UpdateFeedCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value for this run, set by create before invokeSuspend reads it.
     */
    public Object state;
    public final DevicesViewModel this$0;

    public UpdateFeedCountCollector(DevicesViewModel devicesViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = devicesViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateFeedCountCollector updateFeedCountCollector = new UpdateFeedCountCollector(this.this$0, continuation);
        updateFeedCountCollector.state = value;
        return updateFeedCountCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an AccountDeleteState; any other type fails the cast with ClassCastException.
        return ((UpdateFeedCountCollector) create((AccountDeleteState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        AccountDeleteState accountDeleteState = (AccountDeleteState) this.state;
        if (accountDeleteState instanceof AccountDeleteState.SampleBatchResult) {
            AccountDeleteState.SampleBatchResult sampleBatchResult = (AccountDeleteState.SampleBatchResult) accountDeleteState;
            // A SampleBatchResult whose data is not a FeedCount throws
            // NoWhenBranchMatchedException instead of being skipped.
            if (!(sampleBatchResult.getData() instanceof FeedCount)) {
                throw new NoWhenBranchMatchedException();
            }
            // The count from the FeedCount is wrapped in
            // DevicesViewModel.SelectViewModel.UpdateFeedCount and sent through sendEvent.
            this.this$0.sendEvent(new DevicesViewModel.SelectViewModel.UpdateFeedCount(((FeedCount) sampleBatchResult.getData()).count));
        }
        return Unit.INSTANCE;
    }
}
