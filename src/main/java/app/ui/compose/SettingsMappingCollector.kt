/*
 * Sits between an upstream flow and a downstream collector, converting each upstream value by one
 * fixed case chosen at construction. The constructor's case index selects a branch, which casts
 * the incoming value to the type that branch expects. It then derives a flag, a device, a unit or
 * a stored setting and emits that result downstream. Preference branches read one key from a
 * Preferences snapshot and fall back to AppSettingsHolder values or constants when the key is
 * absent. Only the two constructor fields are kept, so each emit call is independent of earlier
 * ones.
 */
package app.ui.compose

import androidx.datastore.preferences.core.Preferences
import app.account.AccountDeleteState
import app.account.data
import app.animation.visible.AppSettingsHolder
import app.auth.PremiumStatus
import app.bytes.ByteData
import app.common2.AbvSettings
import app.optional.OptionalWrapper
import app.settings3.PreferenceKeys
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import input.keys.RawValueDecoder
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Maps each upstream value according to [caseIndex] and forwards the result to [downstream].
 */
internal class SettingsMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Suspends until downstream.emit returns, so a slow downstream also holds up the upstream.
     * Every case except 8 forwards exactly one value per input. If the upstream type does not
     * match the case, the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // Any index not listed, including a negative one or one above 28, takes the else branch.
        when (caseIndex) {
            // Whether a purchase is present
            0 -> downstream.emit((value as Purchase?) != null)

            // Premium flag of the current state, false when there is no data
            1 -> {
                // A state whose data is null yields false. Data of any type other than
                // PremiumStatus throws on the cast.
                val data = (value as AccountDeleteState<*>).data as PremiumStatus?
                downstream.emit(data?.isPremium ?: false)
            }

            // Firebase auth state
            2 -> downstream.emit((value as FirebaseEnvironment).firebaseAuth.state)

            // First connected EasyDens device
            3 -> {
                // The cast to List<BaseBluetoothDevice> is unchecked, so element types are only
                // checked when find touches them.
                val list = value as List<BaseBluetoothDevice>
                // Returns the first match in list order, or null for an empty list or no match.
                // Devices with a null deviceType never match.
                downstream.emit(list.find { it.deviceType?.deviceGroup == DeviceGroup.easydens })
            }

            // First connected SmartRef device
            4 -> {
                val list = value as List<BaseBluetoothDevice>
                downstream.emit(list.find { it.deviceType?.deviceGroup == DeviceGroup.smartref })
            }

            // Firebase auth state
            5 -> downstream.emit((value as FirebaseEnvironment).firebaseAuth.state)

            // Both null and an empty string map to false. Cases 7, 10 and 13 apply the same
            // mapping.
            6 -> downstream.emit((value as String?).isNotNullOrEmpty())

            7 -> downstream.emit((value as String?).isNotNullOrEmpty())

            // Only non-null wrapped values are forwarded
            8 -> (value as OptionalWrapper?)?.castedObject?.let { downstream.emit(it) }

            // Total dissolved solids unit: keeps the custom unit, everything else becomes the standard one
            9 -> {
                // The cast allows null, and null is not equal to the custom unit.
                val readingsUnit = value as ReadingsUnit?
                val mapped = if (readingsUnit != ReadingsUnit.TotalDissolvedSolidsCustom)
                    // TotalDissolvedSolidsCustom passes through unchanged, while any other unit
                    // and null all become TotalDissolvedSolids.
                    ReadingsUnit.TotalDissolvedSolids else readingsUnit
                downstream.emit(mapped)
            }

            10 -> downstream.emit((value as String?).isNotNullOrEmpty())

            // The value is cast to non-null ByteData, so a null input throws before getRawBytes is
            // called.
            11 -> downstream.emit(RawValueDecoder.getRawBytes((value as ByteData).bytes))

            // Firebase auth state
            12 -> downstream.emit((value as FirebaseEnvironment).firebaseAuth.state)

            13 -> downstream.emit((value as String?).isNotNullOrEmpty())

            // temperatureUnit
            14 -> {
                val prefs = value as Preferences
                // The default is fetched on every emission, even when the preference is present.
                val unit = AppSettingsHolder.settingsFor(JalreZoApp).temperatureUnit
                val raw: String? = prefs[PreferenceKeys.temperatureUnit]
                // valueOf throws IllegalArgumentException if the stored string is not a constant
                // name, and nothing here catches it. Cases 15 and 16 behave the same way.
                downstream.emit(raw?.let { TemperatureUnit.valueOf(it) } ?: unit)
            }

            // pressureUnit
            15 -> {
                val prefs = value as Preferences
                val unit = AppSettingsHolder.settingsFor(JalreZoApp).pressureUnit
                val raw: String? = prefs[PreferenceKeys.pressureUnit]
                downstream.emit(raw?.let { PressureUnit.valueOf(it) } ?: unit)
            }

            // colorUnit
            16 -> {
                val prefs = value as Preferences
                val unit = AppSettingsHolder.settingsFor(JalreZoApp).colorUnit
                val raw: String? = prefs[PreferenceKeys.colorUnit]
                downstream.emit(raw?.let { ColorUnit.valueOf(it) } ?: unit)
            }

            // detailedMeasurement
            17 -> {
                val prefs = value as Preferences
                // An absent key yields false.
                downstream.emit(prefs[PreferenceKeys.detailedMeasurement] ?: false)
            }

            // devicesTabPreference, falling back to the default measure type
            18 -> {
                val prefs = value as Preferences
                // The stored value is matched by constant name, so an unknown name falls back to
                // the default instead of throwing as valueOf would.
                val typeString: Any? = prefs[PreferenceKeys.devicesTabPreference]
                val resolved = MeasureType.entries.find { it.name == typeString }
                    ?: let { AppSettingsHolder.settingsFor(JalreZoApp).measureType }
                downstream.emit(resolved)
            }

            // appTheming, falling back to Auto
            19 -> {
                val prefs = value as Preferences
                // An absent key is compared as -1. When no theme's mode equals the compared value,
                // Auto is emitted.
                downstream.emit(
                    AppTheme.entries.find { it.mode == (prefs[PreferenceKeys.appTheming] ?: -1) }
                        ?: AppTheme.Auto,
                )
            }

            // deviceId
            20 -> {
                val prefs = value as Preferences
                val raw: String? = prefs[PreferenceKeys.deviceId]
                // An absent key emits null, and a malformed stored string makes UUID.fromString
                // throw.
                downstream.emit(raw?.let { UUID.fromString(it) })
            }

            // alphaCoefficient
            21 -> {
                val prefs = value as Preferences
                val raw: Float? = prefs[PreferenceKeys.alphaCoefficient]
                // A stored float wins. Otherwise the settings coefficient is converted to Float,
                // and null is emitted when that is also null.
                downstream.emit(raw ?: AppSettingsHolder.settingsFor(JalreZoApp).alphaCoefficient?.toFloat())
            }

            // debugPremium
            22 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.debugPremium]
                // A stored value that is not a Boolean throws on the cast, and an absent key
                // yields false.
                downstream.emit(raw?.let { it as Boolean } ?: false)
            }

            // shownAppRatingForVersion
            23 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.shownAppRatingForVersion]
                // An absent key yields an empty string.
                downstream.emit(raw?.let { it as String } ?: "")
            }

            // tapToChangeActive
            24 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.tapToChangeActive]
                // The default here is true, unlike the false default of debugPremium;
                // firstAppStart does the same.
                downstream.emit(raw?.let { it as Boolean } ?: true)
            }

            // firstAppStart
            25 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.firstAppStart]
                downstream.emit(raw?.let { it as Boolean } ?: true)
            }

            // wineStandardConstant
            26 -> {
                val prefs = value as Preferences
                val raw: Float? = prefs[PreferenceKeys.wineStandardConstant]
                    ?: if (AbvSettings.isWineAbvEnabled) FermentationEnum.wineStandardConstant else null
                downstream.emit(raw)
            }

            // usedEasyDensGenOne
            27 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.usedEasyDensGenOne]
                downstream.emit(raw?.let { it as Boolean } ?: false)
            }

            // usedEasyDensGenTwo
            28 -> {
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.usedEasyDensGenTwo]
                downstream.emit(raw?.let { it as Boolean } ?: false)
            }

            // usedSmartRef
            else -> {
                // This branch also receives every index outside 0 to 28, so those indexes all read
                // usedSmartRef.
                val prefs = value as Preferences
                val raw: Any? = prefs[PreferenceKeys.usedSmartRef]
                downstream.emit(raw?.let { it as Boolean } ?: false)
            }
        }
    }
}
