/*
 * Bundles many small UI actions into one no-argument function object: an integer kind picks the
 * action, and two untyped arguments supply its inputs. On each invoke, the chosen branch casts
 * first and second to the types it needs, then calls a view model, callback, fragment or Android
 * context with them. Most branches return Unit, but kinds 1, 4 and 5 and the fallback branch
 * return whatever the called function returns. The object keeps no state beyond its three
 * constructor values, so each invoke repeats its side effects, such as starting activities or
 * sending events.
 */
package app.devices.add

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.bluetooth.connection.DevicesViewModel
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import app.brewing.project.Recipe
import app.common2.BeerEnergyMode
import app.common2.DeviceListFilter
import app.common2.InstrumentType2
import app.density.scale.DensityScale
import app.energy.EnergyModeAction
import app.energy.EnergyModeViewModel
import app.measurement.methods.CorrectedMeasurementMethod
import app.recording3.ToolResultViewModel
import app.settings.ProfilePhotoEvent
import app.settings.SettingsViewModel
import app.settings.UiState
import app.settings2.ModelsKt
import app.text.TabFontHelper
import app.tools.result.ToolResult
import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.BaseValue
import conversion.ConversionParameters
import conversion.RawValue
import formatting.NumberFormatter
import h1.b1_2
import kotlinx.coroutines.launch
import methodlib.MethodLibType

/**
 * The caller must pair kind with arguments of the matching types. A mismatch throws
 * ClassCastException when invoke runs, not when the object is built.
 */
class DispatchAction(
        val kind: Int,
        val first: Any?,
        val second: Any?,
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as DevicesViewModel).selectGroup(second as DeviceGroup)
                return Unit
            }
            1 -> {
                // The pair keeps first before second, and the converted value is returned as is.
                return ModelsKt.fromPair(Pair(first, second))
            }
            2 -> {
                // The reset has two steps: the first callback receives the default instrument
                // type, then the second callback receives the all-devices filter.
                val b2 = InstrumentType2.default
                (first as Function1<InstrumentType2?, Unit?>).invoke(b2)
                val allDevices = DeviceListFilter.allDevices
                (second as Function1<DeviceListFilter?, Unit?>).invoke(allDevices)
                return Unit
            }
            3 -> {
                // Only the entity's id reaches the callback, not the entity itself.
                val a1 = (second as InstrumentEntity).id
                (first as Function1<String?, Unit?>).invoke(a1)
                return Unit
            }
            4 -> {
                return (first as RecipeDetailFragment).openProjectFromBatch(second as Project)
            }
            5 -> {
                return RecipeDetailFragment.openRecipeUrl(first as Recipe, second as b1_2)
            }
            6 -> {
                // The callback gets the inactive flag of the connection state, not the state
                // itself.
                val b2 = (second as InstrumentConnectionState).isInactive
                (first as Function1<Boolean?, Unit?>).invoke(b2)
                return Unit
            }
            7 -> {
                // The State is read at invoke time, so the event reflects the current UI state
                // rather than the state when the object was built. A null user or null photoUrl
                // yields an event with a null Uri.
                val user = ((second as State<*>).value as UiState).currentUser
                var uri1: Uri? = null
                val uri = user?.photoUrl ?: uri1
                val event = ProfilePhotoEvent(uri)
                (first as SettingsViewModel).sendEvent(event)
                return Unit
            }
            8 -> {
                TabFontHelper.registerSubscriber()
                (first as Function1<StringResProvider?, Unit?>).invoke(second as StringResProvider?)
                return Unit
            }
            9 -> {
                // A null bundleId makes this branch do nothing except return Unit.
                val bundleId = (first as InstrumentType).bundleId
                if (bundleId != null) {
                    TabFontHelper.registerSubscriber()
                    val context = second as Context
                    val launchIntentForPackage =
                        context.packageManager.getLaunchIntentForPackage(bundleId)
                    // If a launch intent exists for the package, that app is started. Otherwise a
                    // VIEW intent opens the store details page for the same bundle id.
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.action = "android.intent.action.SEND"
                        context.startActivity(launchIntentForPackage)
                    } else {
                        val parse = Uri.parse("https://play.google.com/store/apps/details?id="
                                + bundleId)
                        context.startActivity(Intent("android.intent.action.VIEW", parse))
                    }
                }
                return Unit
            }
            10 -> {
                (first as Function1<FermentationEnum?, Unit?>).invoke(
                    second as FermentationEnum)
                return Unit
            }
            11 -> {
                // The selected method is read from the State at call time.
                val value = (second as State<*>).value as ToolAlreNoMethod
                val fragment = first as ToolAlreNoFragment
                // The calculation is the fragment's; its result goes to the result screen.
                val result = fragment.calculate(value, fragment.requireContext()) ?: return Unit
                // The result is stored on the shared view model before navigation is requested.
                fragment.sharedViewModel.setResult(result.toolResult, null, null, value.additionalValueType, false)
                navigateIfCurrent(fragment,
                    ActionOnlyNavDirections(
                        R.id.action_alreNoFragment_to_toolsResultFragment), null)
                return Unit
            }
            12 -> {
                val mode = second as BeerEnergyMode
                val helper = EnergyModeAction(mode)
                val viewModel = first as EnergyModeViewModel
                // Dispatch runs in a coroutine in the view model's scope, so invoke returns Unit
                // before dispatch completes.
                viewModel.viewModelScope.launch {
                    viewModel.dispatch(helper)
                }
                return Unit
            }
            13 -> {
                // A null string leaves the VIEW intent without a data Uri.
                val s = second as String?
                var parse: Uri? = null
                if (s != null) {
                    parse = Uri.parse(s)
                }
                val intent = Intent("android.intent.action.VIEW", parse)
                (first as Context).startActivity(intent)
                TabFontHelper.registerSubscriber()
                return Unit
            }
            else -> {
                // Kind 14 passes the Tool to the callback. Every other kind not matched above,
                // including negatives and values over 14, takes this branch, which needs first as
                // a String and second as an xd.f_2.
                if (kind != 14) {
                    val e = zd.c_2.e
                    val gs = arrayOf<zd.g_2>()
                    val f = second as xd.f_2
                    val e2 = xd.e_2(f, 0)
                    return h2.w0_2.g(first as String, e, gs, e2)
                } else {
                    (first as Function1<Tool?, Unit?>).invoke(second as Tool)
                    return Unit
                }
            }
        }
    }
    
}
