/*
 * Holds the suspended state of MeasurementViewModel.runMeasurement so that coroutine can resume.
 * The L$ fields keep the view model, repository and device group between suspensions, and
 * invokeSuspend re-enters runMeasurement with this object.
 */
package app.bluetooth.connection;

import Mb.ContinuationImpl;
import app.bluetooth.serializers.DeviceRepository;
import com.jalrezo.masterapp.enums.DeviceGroup;

public final class DeviceSelectionContinuation extends ContinuationImpl {
    public MeasurementViewModel L$0;
    public DeviceRepository L$1;
    public DeviceGroup L$2;
    public Object result;
    public int label;
    public final MeasurementViewModel this$0;

    public DeviceSelectionContinuation(MeasurementViewModel measurementViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = measurementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All five value arguments are passed as null. Only this continuation, with its saved
        // fields and stored result, goes back in.
        return MeasurementViewModel.runMeasurement(this.this$0, null, null, null, null, null, this);
    }
}
