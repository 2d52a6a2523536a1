/*
 * Keeps the values that DorroRixViewModel.dorroRix needs across its suspension points, so the
 * calculation can continue where it stopped. Resuming goes through invokeSuspend, which stores the
 * delivered value, marks the state as resuming and calls dorroRix again with only this
 * continuation and null inputs.
 */
package app.dorrorix;

import android.content.Context;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import conversion.ConvertedValue;

import app.sensor.transport.TypedHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.zalveza.legacy.ZalvezaMethod;

/**
 * Saved state of the dorroRix suspend call: doubles, devices and callbacks kept across
 * suspension.
 */
public final class CalculateAbvContinuation extends ContinuationImpl {
    public final DorroRixViewModel calculator;
    /**
     * Value delivered by the last resumption, stored before dorroRix is re-entered.
     */
    public Object suspendResult;
    public double D$0;
    public double D$1;
    public double D$2;
    public double D$3;
    public double D$4;
    public double D$5;
    public Context context;
    public Function1 onResult;
    public Function0 onStart;
    public Function0 onError;
    public int stepIndex;
    public TypedHolder zalvezaCorrector;
    public BaseBluetoothDevice densityMeter;
    public BaseBluetoothDevice zalveza;
    public boolean isCorrected;
    /**
     * Saved step of dorroRix; invokeSuspend sets its sign bit on each resume.
     */
    public int state;
    public ZalvezaMethod zalvezaMethod;
    public ConvertedValue convertedDensity;
    public ABVCalculationMethod method;
    public ConvertedValue convertedRefract;
    public DorroRixViewModel owner;
    public Continuation completion;
    public boolean useZalveza;
    public int retries;
    public Object L$0;

    /**
     * calculator is the view model handed back to dorroRix on resume; continuation is the caller's
     * completion.
     */
    public CalculateAbvContinuation(DorroRixViewModel calculator, Continuation continuation) {
        super(continuation);
        this.calculator = calculator;
    }

    @Override
    public final Object invokeSuspend(final Object suspendResult) {
        this.suspendResult = suspendResult;
        // The sign bit marks this continuation as resuming, so dorroRix restarts at its saved
        // step with null arguments ignored.
        state |= Integer.MIN_VALUE;
        return DorroRixViewModel.dorroRix(this.calculator, null, null, null, null, this);
    }
}
