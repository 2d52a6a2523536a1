/*
 * Handles result-screen events for a ToolsResultFragment, with the branch fixed by caseId. Case 0
 * animates the measurement panel on a swipe, case 1 enables the bottom label from a list, and case
 * 2 saves a numeric reading or opens a recording chooser from a Bundle. Any other id checks
 * limits, premium status and mode before adding the result to a recording. Each branch runs in the
 * fragment's scope, using its viewModel, resultData and binding; cases 0 and 1 need that binding
 * to be a MeasurementPanelBinding. Swipe down animates back the views that swipe up moved.
 */
package app.tools.result

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import animation.animateTextSize
import app.databinding.MeasurementPanelBinding
import app.measurement.ui.SimpleDialogClickListener
import app.ui2.SwipeableInfoCardsFragment
import com.jalrezo.masterapp.ActionGlobalChooseRecordingDialog
import com.jalrezo.masterapp.ActionGlobalToLogin
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import events.registerSubscriber
import flows.currentValue
import remote.remoteConfig
import settings.appSettings
import java.util.UUID

/**
 * Duration in ms shared by the swipe animations; the footer fade on swipe up uses a tenth of it,
 * 20 ms.
 */
private const val SWIPE_ANIMATION_DURATION = 200L

/**
 * The value passed to invoke must match its branch's cast (Boolean, List or nullable Bundle), or
 * the cast throws ClassCastException.
 */
class ToolsResultCallback(
    private val fragment: ToolsResultFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val swipeUp = value as Boolean
                fragment.run {
                    // Swipes do nothing until the progress state is shown, which
                    // OutOfRangeCallback's action sets.
                    if (!viewModel.progressState.shown) return
                    if (swipeUp) {
                        // Negated so the panel moves up, since negative Y points upward on
                        // Android.
                        val swipeTranslation: Float = -resources
                            .getDimension(R.dimen.tool_result_translation_y_move_up_animation)
                        val legendView = (binding as MeasurementPanelBinding).swipeContainer
                        val context: Context = requireContext()

                        val standardTextSize = context.resources.getDimension(
                            R.dimen.text_size_measure_large
                        )
                        val textSize = legendView.value.textSize
                        // Extra height of the value text above the standard large size, taken off
                        // the target as well. For example, with 60 px text, a 48 px standard and a
                        // 100 px move, the root goes to -100 - 12 = -112.
                        val difference = textSize - standardTextSize
                        legendView.root.animate().translationY(
                            swipeTranslation
                                    - difference
                        ).setDuration(SWIPE_ANIMATION_DURATION)

                        // Swipe down passes the same dimension pair in reverse order.
                        animateTextSize(
                            legendView.value,
                            R.dimen.text_size_measure_xlarge,
                            R.dimen.text_size_measure_large,
                        )
                        // The result is the Y offset in pixels that the unit view animates to.
                        // layoutOffset must be set, or !! throws NullPointerException.
                        val unitTextSize: Float =
                            if (legendView.layoutOffset!!.useLargeUnit) {
                                animateTextSize(
                                    legendView.unit,
                                    R.dimen.text_size_measure_large,
                                    R.dimen.text_size_swipe_result_view_large_unit_swipe_up_state,
                                )
                                // A large unit also has its text size animated, and its target is
                                // the large offset alone.
                                context.resources
                                    .getDimension(R.dimen.tool_result_unit_large_offset)
                            } else {
                                // A small unit keeps its size and adds the move-up translation to
                                // the small offset; swipe down goes back to the small offset
                                // alone.
                                context.resources
                                    .getDimension(R.dimen.tool_result_unit_small_offset) +
                                        context.resources
                                            .getDimension(R.dimen.tool_result_translation_unit_y_move_up_animation)
                            }

                        legendView.unit.animate()
                            .translationY(unitTextSize)
                            .setDuration(SWIPE_ANIMATION_DURATION)

                        // The footer fades out in 20 ms while the other views take 200 ms.
                        legendView.footer.animate()
                            .alpha(0f)
                            .setDuration(SWIPE_ANIMATION_DURATION / 10)
                        (binding as MeasurementPanelBinding).firstLine.animate()
                            .translationY(swipeTranslation + resources.getDimension(R.dimen.padding_medium))
                            .setDuration(SWIPE_ANIMATION_DURATION)
                        // The detail fragment fades in only when present; swipe down fades it out.
                        detailFragment?.let {
                            SwipeableInfoCardsFragment.fadeIn(it)
                        }
                    } else {
                        val legendView = (binding as MeasurementPanelBinding).swipeContainer
                        val context: Context = requireContext()

                        // Swipe down moves the root that swipe up moved back to its stored
                        // original translation.
                        legendView.root.animate()
                            .translationY(legendView.layoutOffset!!.originalTranslationY)
                            .setDuration(SWIPE_ANIMATION_DURATION)

                        // Reverses the swipe-up text animation by passing the dimension pair the
                        // other way.
                        animateTextSize(
                            legendView.value,
                            R.dimen.text_size_measure_large,
                            R.dimen.text_size_measure_xlarge,
                        )

                        // Each branch below assigns the same base offsets that swipe up used,
                        // restoring the unit's resting position.
                        var unitTextSize: Float

                        if (legendView.layoutOffset!!.useLargeUnit) {
                            animateTextSize(
                                legendView.unit,
                                R.dimen.text_size_swipe_result_view_large_unit_swipe_up_state,
                                R.dimen.text_size_measure_large,
                            )
                            unitTextSize = context.resources
                                .getDimension(R.dimen.tool_result_unit_large_offset)
                        } else {
                            unitTextSize =
                                context.resources
                                    .getDimension(R.dimen.tool_result_unit_small_offset)
                        }
                        legendView.unit.animate()
                            .translationY(unitTextSize)
                            .setDuration(SWIPE_ANIMATION_DURATION)

                        // The footer goes back to 0.6 alpha, not 1, over the full duration.
                        legendView.footer.animate()
                            .alpha(0.6f)
                            .setDuration(SWIPE_ANIMATION_DURATION)

                        (binding as MeasurementPanelBinding)
                            .firstLine.animate()
                            .translationY(0f)
                            .setDuration(SWIPE_ANIMATION_DURATION)
                        detailFragment?.let {
                            SwipeableInfoCardsFragment.fadeOut(it)
                        }
                    }
                }
            }

            1 -> {
                // The label is enabled only when the list is non-empty and the measurement is not
                // the em dash, so an empty list disables it whatever the value.
                val data = value as List<*>
                fragment.run {
                    (binding as MeasurementPanelBinding).bottomLabel.isEnabled =
                        !(data.isEmpty() || resultData.measurement.value == "\u2014")
                }
            }

            2 -> {
                // A null bundle skips the insert on the numeric path and does nothing on the other
                // path.
                val data = value as Bundle?
                fragment.run {
                    // A numeric result is saved straight into the project. Any other result opens
                    // the recording chooser.
                    if (resultData.isNumeric) {
                        // If the value does not parse or the unit is null, nothing happens and no
                        // popup is shown.
                        val number = resultData.measurement.value.parseDouble()
                        if (number != null) {
                            val unit = resultData.measurement.unit
                            if (unit != null) {
                                // A missing or malformed project id silently skips the insert
                                val projectId = runCatching {
                                    UUID.fromString(data?.getString("projectId"))
                                }.getOrNull()
                                if (projectId != null) {
                                    // The confirmation popup and registerSubscriber follow only a
                                    // successful project-id parse.
                                    viewModel.insertReading(number, unit, projectId)
                                    val string = getString(R.string.data_added)
                                    addPopup(string)
                                    registerSubscriber()
                                }
                            }
                        }
                    } else {
                        // Unlike the numeric path, this path does not catch errors: a missing
                        // projectId makes UUID.fromString throw NullPointerException, and a
                        // malformed one makes it throw IllegalArgumentException.
                        data?.let { bundle ->
                            val identifier = UUID.fromString(bundle.getString("projectId"))
                            // The unit is the data store's currently selected reading unit, not
                            // resultData's unit.
                            val unit: ReadingsUnit = viewModel.dataStore.selectedUnit.currentValue()
                            // The chooser opens only when the bundle carries an identifier string.
                            bundle.getString("identifier")?.let {
                                navigateIfCurrent(
                                    ActionGlobalChooseRecordingDialog(identifier, unit, it),
                                    null
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Every caseId other than 0 to 2 lands here. A null bundle does nothing, and a
                // missing or malformed recording id makes UUID.fromString throw.
                val data = value as Bundle?
                fragment.run {
                    data?.let { bundle ->
                        val recordingId = UUID.fromString(
                            bundle.getString("recording")
                        )

                        // The API names of the current values, or an empty list if the live data
                        // holds null.
                        viewModel.allValuesLive.value?.map { it.apiName }.orEmpty().let { list ->
                            val guestValues = list - JalreZoApp.appSettings().defaultTypes.map { it.name }.toSet()
                            val guestValuesSize = guestValues.size
                            // True when the result's type name is already one of the current
                            // values.
                            val resultDataTypeExists = list.any { resultData.type?.name == it }
                            // Outside normal mode, none of the limits apply and the user is sent
                            // to login.
                            if (viewModel.normalMode.currentValue()) {
                                when {
                                    // Checked first for all users: a new type when the guest count
                                    // is at or above the maximum shows an alert. For example, a
                                    // maximum of 3 with 3 guest values blocks a new type.
                                    guestValuesSize >= JalreZoApp.appSettings().maxAdditionalValues && !resultDataTypeExists -> {
                                        AlertDialog.Builder(requireContext())
                                            .setTitle(getString(R.string.add_additional_value_max_alert_title))
                                            .setMessage(getString(R.string.add_additional_value_max_alert_message_format))
                                            .setPositiveButton(
                                                R.string.general_alert_ok_btn,
                                                SimpleDialogClickListener(4)
                                            )
                                            .show()
                                    }

                                    // Reached only if the maximum check passed. A non-premium user
                                    // sees the paywall when the guest count exceeds the free limit
                                    // or the type is new. For example, a free limit of 1 with 2
                                    // guest values opens the paywall even for an existing type.
                                    viewModel.dataStore.isPremium.currentValue().not() && (guestValuesSize > remoteConfig().appConfig.freeValueLimit || resultDataTypeExists.not()) -> {
                                        navigateIfCurrent(
                                            NavGraphActions.createPurchaseDialog(PaywallReason.none),
                                            null
                                        )
                                    }

                                    else -> {
                                        // Reached by premium users under the maximum, and by free
                                        // users with an existing type within the free limit.
                                        sendToRecording(recordingId)
                                    }
                                }
                            } else {
                                // The two false arguments are passed to the login action
                                // unchanged.
                                navigateIfCurrent(
                                    ActionGlobalToLogin(false, false),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
