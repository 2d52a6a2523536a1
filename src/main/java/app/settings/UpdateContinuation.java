/*
 * Suspension state for EventForwarder.handleUser, holding a settings view model and a cloud
 * environment provider across the pause. Resuming records the result, sets the sign bit of
 * stateFlags, and calls handleUser again with null and itself.
 */
package app.settings;

import app.common2.CloudEnvironmentProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public SettingsViewModel L$0;
    public CloudEnvironmentProvider L$1;
    public Object result;
    public int stateFlags;
    public final EventForwarder this$0;

    public UpdateContinuation(EventForwarder eventForwarder, Continuation completion) {
        super(completion);
        this.this$0 = eventForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.handleUser(null, this);
    }
}
