/*
 * Coroutine body that reports a finished ABV measurement as an analytics event. It collects into a
 * Bundle both devices' serials and type names, the view model's density and refraction readings
 * with temperatures, the shown ABV and ABW texts, two Plato extracts, the units and selected
 * method from settings, and whether the ABV is valid, then logs it as abv_finished_measurement.
 * create makes a fresh copy per run and invoke runs it straight through; the body has no
 * suspension point.
 */
package app.dorrorix;

import app.common2.AbvMethodsKt;

import android.os.Bundle;
import android.util.Log;

import base.BaseActivity;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.MeasurementMode;
import com.jalrezo.masterapp.enums.TemperatureUnit;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import app.settings3.AnalyticsLogger;
import app.settings3.SettingsRepository;

import flows.CollectionUtils;

import format.NumberFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendAbvFinishedLambda extends SuspendLambda implements Function2 {
    public final DorroRixViewModel owner;
    public final BaseBluetoothDevice densityMeter;
    public final BaseBluetoothDevice zalveza;
    /**
     * Used to resolve the localized device type names and the temperature unit label.
     */
    public final BaseActivity resources;

    public SendAbvFinishedLambda(DorroRixViewModel dorroRixViewModel, BaseBluetoothDevice baseBluetoothDevice, BaseBluetoothDevice baseBluetoothDevice2, BaseActivity activity, Continuation continuation) {
        super(2, continuation);
        owner = dorroRixViewModel;
        densityMeter = baseBluetoothDevice;
        zalveza = baseBluetoothDevice2;
        resources = activity;
    }

    /**
     * The scope argument is ignored; each call copies the four captured values into a new
     * instance.
     */
    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        BaseBluetoothDevice baseBluetoothDevice = zalveza;
        return new SendAbvFinishedLambda(owner, densityMeter, baseBluetoothDevice, resources, continuation);
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        return ((SendAbvFinishedLambda) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Log.v("LOGS_FIREBASE", "Track ABV Finished Measurement");
        Bundle bundle = new Bundle();
        BaseBluetoothDevice baseBluetoothDevice = densityMeter;
        String serialNumber = baseBluetoothDevice.getSerialNumber();
        // A missing serial is sent as the text N/A instead of being left out.
        bundle.putString("densitymeter_serial", serialNumber != null ? serialNumber : "N/A");
        BaseBluetoothDevice baseBluetoothDevice2 = zalveza;
        String serialNumber2 = baseBluetoothDevice2.getSerialNumber();
        bundle.putString("zalveza_serial", serialNumber2 != null ? serialNumber2 : "N/A");
        DeviceType deviceType = baseBluetoothDevice.deviceType;
        BaseActivity resources = this.resources;
        // A null device type stores a null string under the key.
        bundle.putString("densitymeter_type", deviceType != null ? deviceType.deviceName(resources) : null);
        DeviceType deviceType2 = baseBluetoothDevice2.deviceType;
        bundle.putString("zalveza_type", deviceType2 != null ? deviceType2.deviceName(resources) : null);
        DorroRixViewModel dorroRixViewModel = owner;
        bundle.putDouble("density", dorroRixViewModel.densityReading);
        SettingsRepository dataStoreRepository = dorroRixViewModel.dataStoreRepository;
        // The first value of the same readings-unit flow is used for both unit keys, so
        // densitymeter_unit and zalveza_unit always match.
        bundle.putString("densitymeter_unit", ((ReadingsUnit) CollectionUtils.firstValue(dataStoreRepository.readingsUnit)).name());
        bundle.putDouble("densitymeter_temperature", dorroRixViewModel.densityTemp);
        bundle.putDouble("refractive_index", dorroRixViewModel.refractReading);
        bundle.putString("zalveza_unit", ((ReadingsUnit) CollectionUtils.firstValue(dataStoreRepository.readingsUnit)).name());
        bundle.putDouble("zalveza_temperature", dorroRixViewModel.refractTemp);
        // The temperature unit is rendered as its localized label, not its enum name.
        bundle.putString("temp_unit", ((TemperatureUnit) CollectionUtils.firstValue(dataStoreRepository.temperatureUnit)).unit(resources));
        bundle.putString("abv", (String) dorroRixViewModel.abvText.value);
        bundle.putString("abw", (String) dorroRixViewModel.abwText.value);
        // Both extracts go through the same formatter with Plato as unit and identical arguments,
        // so they are reported as text.
        bundle.putString("original_gravity", NumberFormatter.formatValue(new Double(dorroRixViewModel.platoExtract), ReadingsUnit.Plato, false, 6));
        bundle.putString("real_extract", NumberFormatter.formatValue(new Double(dorroRixViewModel.platoExtractAlt), ReadingsUnit.Plato, false, 6));
        // Throws if the companion is null; the method itself is read from settings on the next
        // line.
        ABVCalculationMethod.Companion.getClass();
        ABVCalculationMethod method = AbvMethodsKt.selectedAbvMethod(dataStoreRepository);
        // beer_style carries the method's enum name, or null when no method is selected.
        bundle.putString("beer_style", method != null ? method.name() : null);
        bundle.putBoolean("is_valid", dorroRixViewModel.hasValidAbv());
        // The key is written only when the measurement mode is continuous; in other modes the
        // bundle has no such key.
        if (CollectionUtils.firstValue(dataStoreRepository.measurementMode) == MeasurementMode.continuous) {
            bundle.putBoolean("is_during_continuous", false);
        }
        AnalyticsLogger analyticsLogger = dorroRixViewModel.analytics;
        String event = "abv_finished_measurement";
        analyticsLogger.getClass();
        // The preceding getClass call throws if analytics is null; logEvent itself is called
        // statically with the bundle and event name.
        AnalyticsLogger.logEvent(bundle, event);
        return Unit.INSTANCE;
    }
}
