/*
 * Holds the state of a suspended connectToDevice call on the owning ConnectedDeviceViewModel. On
 * resume it calls connectToDevice again with null address and group and with itself as the last
 * argument.
 */
package app.connecteddevice;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;
import com.jalrezo.masterapp.enums.DeviceGroup;

public final class DeviceStatusContinuation extends Mb.c_2 {
    public String deviceAddress;
    public String firstDeviceAddress;
    public Object firstResult;
    public int labelState;
    public DeviceGroup deviceGroup;
    public final ConnectedDeviceViewModel owner;
    public Object pendingResult;
    public Object lastValue;
    public BaseBluetoothDevice deviceModel;
    public Kb.c_2 stateFlow;
    public ConnectedDeviceViewModel viewModel;

    public DeviceStatusContinuation(ConnectedDeviceViewModel connectedDeviceViewModel, Mb.c_2 continuation) {
        super(continuation);
        this.owner = connectedDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, flags the continuation as resumed and re-enters connectToDevice.
        this.firstResult = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so 2 becomes
        // Integer.MIN_VALUE + 2.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.connectToDevice((String) null, (DeviceGroup) null, this);
    }
}
