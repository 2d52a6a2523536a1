/*
 * Holds the paused state of DeviceSearcher.searchSuspending: the value it resumed with, the device
 * found so far and a step label. On resume it marks the label and calls that method again, passing
 * only itself.
 */
package app.bluetooth.devices;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;

public final class DeviceSearchContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceSearcher owner;
    public BaseBluetoothDevice device;
    public int label;

    public DeviceSearchContinuation(DeviceSearcher deviceSearcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceSearcher;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering. The shared arguments are null because
        // the saved state is carried in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchSuspending(null, null, null, this);
    }
}
