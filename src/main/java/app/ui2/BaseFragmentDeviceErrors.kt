/*
 * Extension functions on BaseFragment that keep popups in step with a SmartRef device's errors and
 * warnings. Each call first dismisses every popup of the view except a keep list. That list holds
 * the fixed undismissable messages, the messages from the device's stored state and the new items.
 * Then each new item gets a sticky popup whose learn-more action is built from its PopupInfo when
 * it is a SmartRefConstants type. Errors and warnings differ in which device state they keep,
 * their default title, and the last argument they pass to PopupActionLambda.
 */
package app.ui2

import app.measurement.PopupInfo
import app.settings.error.ErrorInfo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceType

// BaseFragment's device error and warning popups (moved out of BaseFragment.kt so the base class
// builds without the Bluetooth device model). Callers inside fragments call them as before.
/**
 * String resource ids; resolved to text each time devices report errors or warnings.
 */
private val undismissableErrors: List<Int> = listOf(
    R.string.home_values_out_of_range,
    R.string.home_temperature_out_of_range,
    R.string.abv_value_not_valid,
    R.string.monthly_limit_of_free_measurements_reached
)

/**
 * With no context, only the dismissal runs and no popups are added.
 */
fun BaseFragment<*, *>.handleDeviceErrors(
    smartRef1: SmartRefDevice,
    errors: List<ErrorInfo>
) {
    // Without a context strings cannot be resolved, so every popup of this view is dismissed
    // with no exceptions.
    if (context == null) {
        val viewName = viewName
        mainActivity()?.dismissPopupsExcept(viewName, emptyList())
    } else {
        // Messages of the pending command state plus the new errors are kept; null entries and
        // null messages are dropped.
        val hideErrors = smartRef1.pendingCommandState.value + errors
        val hardwarePopups = hideErrors.mapNotNull { errorInfo ->
            errorInfo?.message
        }
        // These fixed messages are always in the keep list, whatever the device reports.
        val popups =
            undismissableErrors.let { errorIds -> errorIds.map { errorResourceId -> getString(errorResourceId) } } + hardwarePopups

        mainActivity()?.dismissPopupsExcept(viewName, popups)
    }

    // Each error adds a sticky popup whose learn-more action opens the info sheet.
    if (context != null) {
        for (errorInfo in errors) {
            // Defaults for an error that is not a SmartRefConstants.Error: a generic title, the
            // error's own message, no icon and the device's values-out-of-range link.
            var title = getString(R.string.error)
            var description: String? = errorInfo.message
            var iconId: Int? = null
            var url: String =
                DeviceType.SMARTREF1.valuesOutOfRangeUrlString

            // PopupInfo always replaces the title and description; the image and the link replace
            // their defaults only when they are non-null.
            if (errorInfo is SmartRefConstants.Error) {
                val popupInfo: PopupInfo = errorInfo.popupInfo
                title = getString(popupInfo.titleId)
                description = getString(popupInfo.descriptionId)
                val imageId = popupInfo.imageId
                val learnMore = popupInfo.learnMoreUrl
                // The image id is passed in the error-code slot, so a non-null image selects
                // the custom sheet.
                if (imageId != null) iconId = imageId
                if (learnMore != null) url = learnMore
            }

            // The popup is keyed by the error's own message, not by the resolved title, and the
            // action receives the final icon, title, description and link with 1 as its last
            // argument.
            addPopup(
                errorInfo.message, true,
                getString(R.string.learn_more),
                PopupActionLambda(this, iconId, title, description, url, 1)
            )
        }
    }
}

/**
 * Same flow as handleDeviceErrors, for warnings.
 */
fun BaseFragment<*, *>.handleDeviceWarnings(
    smartRef1: SmartRefDevice,
    warnings: List<ErrorInfo>
) {
    if (context == null) {
        val viewName = viewName
        mainActivity()?.dismissPopupsExcept(viewName, emptyList())
    } else {
        // Same as for errors, but the kept set comes from the last measurement state.
        val hideWarnings = smartRef1.lastMeasurementState.value + warnings
        val hardwarePopups = hideWarnings.mapNotNull { warning ->
            warning?.message
        }
        val popups =
            undismissableErrors.let { errorIds -> errorIds.map { errorResourceId -> getString(errorResourceId) } } + hardwarePopups

        mainActivity()?.dismissPopupsExcept(viewName, popups)
    }

    if (context != null) {
        for (warningInfo in warnings) {
            // Warnings that are not SmartRefConstants.Warning get the generic warning title and
            // the device link.
            var title = getString(R.string.trigger_warning)
            var description: String? = warningInfo.message
            var iconId: Int? = null
            var message = warningInfo.message
            var url: String = DeviceType.SMARTREF1.valuesOutOfRangeUrlString
            if (warningInfo is SmartRefConstants.Warning) {
                val popupInfo: PopupInfo = warningInfo.popupInfo
                val popupMessageId = popupInfo.popupMessageId
                title = getString(popupInfo.titleId)
                description = getString(popupInfo.descriptionId)
                // Assigned directly, so a null image leaves iconId null.
                iconId = popupInfo.imageId
                // A dedicated popup message replaces the warning's own message when present.
                if (popupMessageId != null) message = getString(popupMessageId)
                val learnMore: String? = popupInfo.learnMoreUrl
                // The device link stays in place when PopupInfo has none.
                url = learnMore ?: url
            }

            // Shows the possibly replaced message, with 0 as the action's last argument.
            addPopup(
                message, true,
                getString(R.string.learn_more),
                PopupActionLambda(this, iconId, title, description, url, 0)
            )
        }
    }
}
