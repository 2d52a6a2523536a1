/*
 * Holds the suspended state of MeasurementViewModel.updateMeasurementDisplay so that coroutine can
 * resume. Object-typed locals (device and measure types, values, context, unit, correction,
 * callbacks, boxed numbers) sit in the L$ fields, and primitives sit in the D$, Z$ and F$ fields.
 * invokeSuspend stores the resumed result, flags the label and re-enters updateMeasurementDisplay
 * with this object.
 */
package app.bluetooth.connection;

import Kb.Continuation;
import Mb.ContinuationImpl;
import Ub.Function2;
import android.content.Context;
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public final class MeasurementContinuation extends ContinuationImpl {
    public Continuation L$0;
    public DeviceType L$1;
    public MeasureType L$2;
    public MeasurementViewModel L$3;
    public MeasurementValues L$4;
    public DeviceGroup L$5;
    public Context L$6;
    public Enum L$7;
    public Ub.a_2 L$8;
    public ReadingsUnit L$9;
    public Function2 L$10;
    public ZalvezaCorrection L$11;
    public Double L$12;
    public Float L$13;
    /**
     * Primitive locals are kept unboxed in their own typed fields: two doubles, two booleans and
     * one float.
     */
    public double D$0;
    public double D$1;
    public boolean Z$0;
    public boolean Z$1;
    public float F$0;
    public Object result;
    public int label;
    public final MeasurementViewModel this$0;

    public MeasurementContinuation(MeasurementViewModel measurementViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = measurementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume while the low bits hold the state index. The five value
        // arguments go in as null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMeasurementDisplay(null, null, null, null, null, this);
    }
}
