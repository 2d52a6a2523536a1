/*
 * Maps the names the DorroRix screen reads onto settings-repository flows, device-manager members
 * and a device's sample data, mostly by forwarding them unchanged. Only the ABV method, energy
 * serving and sample summary convert anything. Reading the ABV method from the store blocks the
 * calling thread until the first stored value arrives.
 */
package app.dorrorix

import app.bluetooth.devices.BluetoothDeviceManager
import app.common2.BeerEnergyMode
import app.settings3.PreferenceKeys
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

// The reads DorroRixViewModel names, on the store's, the device manager's and the device's own
// members (the view model comes from another version of the app than these classes).

/** The stored ABV calculation method (SetCalculationMethodEdit writes its name), else the app's default. */
val SettingsRepository.abvCalculationMethod
    get() = dataStore.data.map { p -> p[PreferenceKeys.preferredAbvBeerStyle]?.let(ABVCalculationMethod::valueOf) ?: ABVCalculationMethod.default_() }

/**
 * runBlocking suspends the calling thread until the DataStore's first emission, so a call on the
 * main thread waits for that read.
 */
fun ABVCalculationMethod.Companion.fromDataStore(settings: SettingsRepository): ABVCalculationMethod? =
    runBlocking { settings.abvCalculationMethod.first() }

/**
 * These are direct aliases: each returns the repository's flow as is, so its emissions and
 * nullability are the repository's own.
 */
val SettingsRepository.useTwoDecimals get() = higherResolutionFlow
val SettingsRepository.isFormatted get() = detailedMeasurementFlow
val SettingsRepository.temperatureUnit get() = temperatureUnitFlow
val SettingsRepository.densityUnit get() = readingsUnitFlow
val SettingsRepository.energyUnit: kotlinx.coroutines.flow.Flow<com.jalrezo.masterapp.enums.EnergyUnit?> get() = energyUnitFlow
val SettingsRepository.conversionSettings get() = conversionParameters
/** The free ABV measurements left this month (or premium). */
val SettingsRepository.calculationEnabled get() = canMeasureAbvFlow
/** The energy formula; energy per serving is shown only with one chosen. */
val SettingsRepository.energyServing get() = energyMethodFlow.map { it?.let(BeerEnergyMode::valueOf) }
/**
 * appUnit forwards the raw energy-method flow. By contrast, energyServing above maps the same flow
 * through BeerEnergyMode.valueOf.
 */
val SettingsRepository.appUnit get() = energyMethodFlow

/**
 * Forwards to findDeviceByGroup with the same group.
 */
fun BluetoothDeviceManager.getDevice(group: DeviceGroup) = findDeviceByGroup(group)

/** The device's current sample: its reading and temperature, or null before one came in. */
class SampleSummary(val value: Double, val temperature: Double)

/**
 * The flag is ignored. A summary is built only when both raw and temperature are non-null, so a
 * sample with just one of them yields null.
 */
fun BaseBluetoothDevice.sampleSummary(@Suppress("UNUSED_PARAMETER") useAllSamples: Boolean): SampleSummary? =
    getSampleData().let { s -> if (s.raw != null && s.temperature != null) SampleSummary(s.raw, s.temperature) else null }

/**
 * Exposes devicesState unchanged.
 */
val BluetoothDeviceManager.connectedDevices get() = devicesState
/**
 * Null when the device has no type.
 */
val BaseBluetoothDevice.deviceGroup get() = deviceType?.deviceGroup

// The screen's observables, read and written as values.
@Suppress("UNCHECKED_CAST")
internal var <T> androidx.databinding.ObservableField<T>.value: T get() = get() as T; set(v) = set(v)
/**
 * Lets an ObservableBoolean be read and written through value, forwarding to get and set.
 */
internal var androidx.databinding.ObservableBoolean.value: Boolean get() = get(); set(v) = set(v)

/** A converted reading formatted with its unit's resolution, one more digit with [extraDigit]. */
fun conversion.ConvertedValue.format(extraDigit: Boolean) = formatValue(extraDigit)
