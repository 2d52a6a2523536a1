/*
 * Handles scan results during reconnection. A successful Resource yields a device, which is passed
 * as ConnectParams to the view model's update repository. The resulting flow is collected by an
 * EventCollector of type 1.
 */
package app.firmwareupdate;

import android.util.Log;

import app.bluetooth.connect.ConnectParams;
import app.bluetooth.connect.ScanResult;
import app.bluetooth.connect.ScannedDevice;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;

public final class ReconnectingStatusCollector implements FlowCollector {
    public final ScannedDevice status;
    public final UpdateViewModel viewModel;

    public ReconnectingStatusCollector(ScannedDevice scannedDevice, UpdateViewModel updateViewModel) {
        this.status = scannedDevice;
        this.viewModel = updateViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        Log.d("FirmwareUpdateViewModel", "Reconnecting status " + status);
        Object outcome = Unit.INSTANCE;
        // Any resource that is not a Success falls through and returns Unit without starting a
        // connection.
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            ScanResult scanResult = (ScanResult) success.getData();
            // A null data value fails this test and throws NoWhenBranchMatchedException.
            if (!(scanResult instanceof ScanResult)) {
                throw new NoWhenBranchMatchedException();
            }
            UpdateViewModel updateViewModel = viewModel;
            ConnectParams connectParams = new ConnectParams(
                    (ScannedDevice) kotlin.collections.u_2.T(((ScanResult) success.getData()).results));
            Object result = updateViewModel.updateRepository.invoke(connectParams)
                    .collect(new EventCollector(updateViewModel, 1), continuation);
            // Returning COROUTINE_SUSPENDED lets the caller suspend until collection finishes. A
            // collection that completes at once leaves outcome as Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = result;
            }
        }
        return outcome;
    }
}
