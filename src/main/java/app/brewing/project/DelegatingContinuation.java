/*
 * Carries the suspended state of Device2.loadDeviceInfo: the Device2 that owns the call, a spilled
 * delegate and tag, the resume label and the delivered result.
 */
package app.brewing.project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Device2 delegate;
    public String tag;
    public int label;
    public Object result;
    public final Device2 owner;

    public DelegatingContinuation(Device2 device2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = device2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadDeviceInfo(null, this);
    }
}
