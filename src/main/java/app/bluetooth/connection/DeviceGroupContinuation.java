/*
 * Holds the suspended state of MeasurementViewModel.isAveragingRequired so that coroutine can
 * resume. The L$ fields keep the view model, device group and outer continuation across a
 * suspension, and invokeSuspend re-enters that function with this object.
 */
package app.bluetooth.connection;

import Kb.Continuation;
import Mb.ContinuationImpl;
import com.jalrezo.masterapp.enums.DeviceGroup;

public final class DeviceGroupContinuation extends ContinuationImpl {
    public MeasurementViewModel L$0;
    public DeviceGroup L$1;
    public Continuation L$2;
    public Object result;
    public int label;
    public final MeasurementViewModel this$0;

    public DeviceGroupContinuation(MeasurementViewModel measurementViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = measurementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume under Kotlin's continuation convention, while the
        // lower bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return MeasurementViewModel.isAveragingRequired(this.this$0, null, this);
    }
}
