/*
 * Continuation for SubscriptionRepository.syncSubscription. On resume it records the result, sets
 * the label's sign bit and calls the static syncSubscription again, with a null subscription and
 * this object as the continuation.
 */
package app.ui.compose;

import com.jalrezo.masterapp.data.model.remote.Subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    /**
     * Typed slots for a repository, a subscription and a continuation. This class only declares
     * them; it writes result and label alone.
     */
    public SubscriptionRepository L$0;
    public Subscription L$1;
    public Continuation L$2;
    public Object result;
    public int label;
    public final SubscriptionRepository this$0;

    /**
     * The parent must be a ContinuationImpl here, not any Continuation.
     */
    public SubscriptionContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells syncSubscription that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRepository.syncSubscription(this.this$0, (Subscription) null, this);
    }
}
