/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. Each instance holds a
 * target object and an integer kind, and invoke switches on kind to cast the target and the
 * argument to the types that branch expects. A caller must pair each kind with a matching target
 * and argument, because a Kotlin `as` cast throws ClassCastException on a mismatch. Branches
 * either perform a side effect and return Unit, or compute and return a value such as LiveData, a
 * list of Feed rows, a string or a Boolean.
 */
package app.loading

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.devices.DeviceItem
import com.jalrezo.masterapp.account.devices.DevicesScreen
import com.jalrezo.masterapp.account.devices.DevicesViewModel
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel
import com.jalrezo.masterapp.settings.SettingsFragment
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import app.model.units.MeasureUnit
import app.ui.navigation.ActionDirections
import app.animation.visible.AppSettingsHolder
import app.unitpicker.SelectedUnit
import app.customtype.HasViewModel
import app.devices.add.PickUnitEvent
import app.devices.add.IngestionViewModel
import app.util.openLinkExternal
import app.state2.LedIntensityStateData
import app.state2.StateHandler
import app.project.viewmodel.ProjectViewModel
import app.settings.ContactSupportAction
import app.settings.WebFragmentAction
import app.settings.SettingsViewModel
import app.settings.SaveThemeJob
import app.fermentation.temperature.TemperatureViewModel
import app.fermentation.temperature.SetFermentationCoroutine
import app.db.SqliteDatabase
import app.zalveza.CorrectionViewModel
import app.zalveza.ZalvezaCorrectionSmartRefScreenKt
import zalranex.ZalraNexViewModel
import app.bluetooth.ui.BluetoothEventSender
import app.bluetooth.ui.UpdateShowMultipleDevicesSheet
import app.bluetooth.ui.MoreItem
import app.marketing.LegalUrls
import app.text.TabFontHelper
import app.freezingpoint.MethodHolder
import app.support.CursorUtil
import app.support.NavControllerFinder
import app.sqlite.DbConnection
import app.focus.FocusStateInfo
import app.result.OperationResult
import java.util.Date
import java.util.UUID
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch

/**
 * Any kind outside 0 to 28 falls through to the else branch, which treats the target as a
 * BluetoothEventSender.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Only a successful result navigates up from the batch-completed screen; a failed
            // result just returns Unit.
            val result = p as OperationResult<*>
            if (result.isSuccess) NavControllerFinder.find(target as BatchCompletedFragment).navigateUp()
            Unit
        }
        1 -> (target as SettingsFlowAdapter).repository.observeProjectData(p as UUID)
        // A null UUID makes the branch return null without querying the repository.
        2 -> (p as UUID?)?.let { (target as ProjectDetailViewModel2).repository.getLive(it) }
        3 -> {
            (target as ToolsCoffeeTypesFragment).mainActivity()?.setToolbarTitle(p as String)
            Unit
        }
        4 -> {
            if ((p as FocusStateInfo).isFocused) {
                val host = target as HasViewModel<*>
                // This runs only when the field gains focus. If the value is exactly the dash
                // string, it is cleared to empty; any other value is written back unchanged.
                // Losing focus changes nothing.
                host.viewModel.dashValue.value = if (host.viewModel.dashValue.value == "—") "" else host.viewModel.dashValue.value
            }
            Unit
        }
        // The InstrumentType cast only checks the argument's type; the fragment is dismissed
        // whatever the value is.
        5 -> { p as InstrumentType; (target as AddDeviceFragment).dismiss() }
        6 -> { (target as IngestionViewModel).sendEvent(PickUnitEvent(p as MeasureUnit)); Unit }
        7 -> { (target as androidx.lifecycle.j_2<Any?>).value = p; Unit }
        8 -> { (target as androidx.lifecycle.c0_2<Any?>).value = p; Unit }
        9 -> androidx.room.G_2.c(target as androidx.room.G_2, p as SqliteDatabase)
        10 -> androidx.room.I_2.d(target as androidx.room.I_2, p as androidx.room.d_2)
        11 -> DevicesScreen.onRemoveDeviceAction(target as DevicesViewModel, p as DeviceItem)
        12 -> {
            val connection = p as DbConnection
            // Rows come back newest-updated first. Each column index is looked up once by name
            // before stepping, so every row read reuses the same positions.
            val statement = connection.prepare("SELECT * FROM feeds ORDER BY updatedAt DESC")
            try {
                val idIndex = CursorUtil.getColumnIndex(statement, "id")
                val createdAtIndex = CursorUtil.getColumnIndex(statement, "createdAt")
                val updatedAtIndex = CursorUtil.getColumnIndex(statement, "updatedAt")
                val titleIndex = CursorUtil.getColumnIndex(statement, "title")
                val descriptionIndex = CursorUtil.getColumnIndex(statement, "description")
                val forcedIndex = CursorUtil.getColumnIndex(statement, "forced")
                val imageUrlIndex = CursorUtil.getColumnIndex(statement, "imageUrl")
                val linkIndex = CursorUtil.getColumnIndex(statement, "link")
                val hasSeenIndex = CursorUtil.getColumnIndex(statement, "hasSeen")
                val result = mutableListOf<Feed>()
                // The loop reads rows while step returns true, so an empty table gives an empty
                // list.
                while (statement.step()) {
                    // Timestamps are stored as longs and wrapped in Date. For forced and hasSeen,
                    // any nonzero value means true, so 2 gives true and 0 gives false. imageUrl
                    // and link are the only columns checked for null.
                    val item = Feed(
                        id = statement.getText(idIndex),
                        createdAt = Date(statement.getLong(createdAtIndex)),
                        updatedAt = Date(statement.getLong(updatedAtIndex)),
                        title = statement.getText(titleIndex),
                        description = statement.getText(descriptionIndex),
                        forced = statement.getLong(forcedIndex).toInt() != 0,
                        imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex),
                        link = if (statement.isNull(linkIndex)) null else statement.getText(linkIndex),
                        hasSeen = statement.getLong(hasSeenIndex).toInt() != 0
                    )
                    result.add(item)
                }
                result
            } finally {
                // The finally block closes the statement both on a normal return and when a read
                // throws.
                statement.close()
            }
        }
        13 -> RecipeDetailViewModel.transformRecipeId(target as RecipeDetailViewModel, p as UUID)
        14 -> { StateHandler.handle(target as StateHandler, p as LedIntensityStateData); Unit }
        15 -> { (target as ProjectViewModel).onEvent(SelectedUnit(p as MeasureUnit)); Unit }
        16 -> {
            val item = p as MoreItem
            // The action is chosen by the item's title string resource; a title that matches none
            // of the five cases does nothing.
            when (item.titleResId) {
                R.string.contact_support -> (target as SettingsFragment).navigateIfCurrent(ContactSupportAction(), null)
                R.string.settings_faqs -> (target as SettingsFragment).context?.openLinkExternal("https://helpdesk.example/hc/en-us", null)
                R.string.terms_and_privacy -> (target as SettingsFragment).navigate(WebFragmentAction(LegalUrls.url, (target as SettingsFragment).getString(R.string.settings_terms_and_privacy)))
                R.string.settings_share_app -> {
                    // Builds a plain-text send intent and then wraps it in a chooser titled with
                    // the share string.
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, (target as SettingsFragment).getString(R.string.settings_share_app_message))
                        type = "text/plain"
                    }
                    (target as SettingsFragment).startActivity(Intent.createChooser(intent, (target as SettingsFragment).getString(R.string.settings_share_app)))
                }
                R.string.settings_share_about -> (target as SettingsFragment).navigate(ActionDirections(R.id.action_settingsFragment_to_aboutFragment))
            }
            Unit
        }
        17 -> {
            val viewModel = target as SettingsViewModel
            // The theme is saved in a coroutine on the view model's scope, so the save is
            // cancelled if the view model is cleared before it finishes.
            viewModel.viewModelScope.launch(block = SaveThemeJob(viewModel, p as AppTheme, null))
            Unit
        }
        18 -> { (target as FreezingPointNaClFragment).handleInput(p as FreezingPointNaClInputItem); Unit }
        // The method argument is only type-checked; the holder's methods collection is emptied
        // whichever method was chosen.
        19 -> { p as FreezingPointNaClMethod; (target as MethodHolder).methods.clear(); Unit }
        20 -> {
            val formula = p as FermentationEnum
            TabFontHelper.registerSubscriber()
            val viewModel = target as TemperatureViewModel
            // The chosen formula is applied in a coroutine on the view model's scope, after the
            // font helper registration call.
            viewModel.viewModelScope.launch(block = SetFermentationCoroutine(viewModel, formula, null))
            Unit
        }
        // Renders one element for a collection's text. An element that is the collection itself,
        // compared by identity, prints as (this Collection) instead of recursing into its own
        // toString.
        21 -> if (p === (target as AbstractCollection<*>)) "(this Collection)" else p.toString()
        22 -> {
            val buffer = StringBuilder()
            val entry = p as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            // Key and value are each compared by identity with the map, so a map that contains
            // itself prints (this Map) rather than recursing.
            buffer.append(if (entry.key === map) "(this Map)" else entry.key)
            buffer.append('=')
            buffer.append(if (entry.value === map) "(this Map)" else entry.value)
            buffer.toString()
        }
        23 -> {
            val projection = p as KTypeProjection
            // A null variance marks a star projection, rendered as *. Otherwise the type text gets
            // a prefix: INVARIANT adds none, IN adds "in " and OUT adds "out ". For example, an
            // OUT projection over a type printing as T gives "out T".
            if (projection.variance == null) {
                "*"
            } else {
                val text = projection.type.toString()
                when (projection.variance) {
                    KVariance.INVARIANT -> text
                    KVariance.IN -> "in $text"
                    KVariance.OUT -> "out $text"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        24 -> (target as kotlin.text.m_2).c(p as Int)
        25 -> ZalvezaCorrectionSmartRefScreenKt.onFormulaSelected(target as CorrectionViewModel, p as ZalvezaCorrection)
        26 -> { (target as ZalraNexViewModel).zalraNexInput.value = p as String; Unit }
        27 -> { NavControllerFinder.find(target as ToolsListFragment).navigate((p as Tool).navigation, null, null); Unit }
        // Returns true when strictly more than the configured cache duration has passed between p
        // and the target time. With a target time of 10000, p of 4000 and a duration of 5000, the
        // difference 6000 gives true; a difference of exactly 5000 gives false.
        28 -> ((target as Date).time - (p as Long)) > AppSettingsHolder.settings(JalreZoApp).cacheDuration
        else -> {
            // The device argument is only type-checked; any device hides the multiple-devices
            // sheet by sending a false flag.
            p as BaseBluetoothDevice
            (target as BluetoothEventSender).sendEvent(UpdateShowMultipleDevicesSheet(false))
            Unit
        }
    }
}
