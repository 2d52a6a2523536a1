/*
 * Reacts to values observed by MeasurementFragment, with the kind choosing the behaviour. A first
 * when casts the argument to the type its kind expects, so a mismatched value throws before
 * anything changes. Kinds then post UI work, toggle the upgrade menu, pass save results to the
 * fragment, or restart or finish the measurement before opening a firmware update or blacklisted
 * device dialog. Kinds 5 and 6 swallow navigation failures, while kind 7 and the last branch let
 * them propagate.
 */
package app.measurement.ui

import app.devices.blacklist.BlacklistingInfo
import app.dispatch.TaskRunnable
import app.navigation.NavControllerFinder
import app.operations.OperationResult

/* Observer callbacks of MeasurementFragment, selected by kind. */
class ConnectFragmentConsumer(
    val fragment: MeasurementFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> p0 as List<*>
            1 -> p0 as Boolean
            2 -> p0 as OperationResult
            3 -> p0 as List<*>
            4 -> p0 as OperationResult
            5 -> p0 as String
            6 -> p0 as BlacklistingInfo
            7 -> p0 as String
            else -> p0 as BlacklistingInfo
        }
        val defaultValue = MeasurementFragment.defaultValue
        when (kind) {
            0 -> {
                val activity0 = fragment.activity
                // The list is not passed on; only mode code 1 is posted.
                if (activity0 != null) activity0.runOnUiThread(MeasureModeRunnable(fragment, 1))
            }
            1 -> {
                val connected = p0 as Boolean
                // The menu shows while not connected: false shows it, true hides it.
                fragment.setUpgradeMenuVisible(!connected)
            }
            2 -> {
                val result = p0 as OperationResult
                // Kinds 2 and 4 are handled the same way.
                fragment.handleSaveResult(result)
            }
            3 -> {
                val activity = fragment.activity
                // The list goes to TaskRunnable together with code 9 and the fragment, run on the
                // UI thread.
                if (activity != null) activity.runOnUiThread(TaskRunnable(9, fragment, p0 as List<*>))
            }
            4 -> {
                val result = p0 as OperationResult
                fragment.handleSaveResult(result)
            }
            5 -> {
                val addr = p0 as String
                // The restart happens before navigation, so it stands even when navigation fails
                // and is ignored.
                fragment.restartMeasurement()
                try {
                    val nav = NavControllerFinder.find(fragment)
                    val action = FirmwareUpdateDialogAction(addr)
                    // Any Throwable from finding the controller or navigating is caught and
                    // ignored.
                    nav.navigate(action)
                } catch (e: Throwable) {
                    // Nothing to do here
                }
            }
            6 -> {
                val info = p0 as BlacklistingInfo
                fragment.finishMeasurement()
                try {
                    val nav = NavControllerFinder.find(fragment)
                    val action = BlacklistedDeviceDialogAction(info.deviceAddress)
                    nav.navigate(action)
                } catch (e: Throwable) {
                    // Nothing to do here
                }
            }
            7 -> {
                val addr = p0 as String
                fragment.restartMeasurement()
                // Unlike kind 5 there is no try, so a failing lookup or navigate throws out of
                // invoke after the restart.
                val nav = NavControllerFinder.find(fragment)
                val action = FirmwareUpdateDialogAction(addr)
                nav.navigate(action)
            }
            else -> {
                // Reached by kind 8 and by every kind outside 0 to 7.
                val info = p0 as BlacklistingInfo
                fragment.finishMeasurement()
                val nav = NavControllerFinder.find(fragment)
                val action = BlacklistedDeviceDialogAction(info.deviceAddress)
                nav.navigate(action)
            }
        }
    }
}
