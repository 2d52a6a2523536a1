/*
 * Forwards the stored command string to the view model's startUpdate.
 */
package app.firmwareupdate

class DispatchCommand(private val viewModel: FirmwareUpdateViewModel, private val command: String) {

    suspend fun dispatch() {
        viewModel.startUpdate(command)
    }
}
