/*
 * Powers off whichever of the Plato and gravity models currently exist.
 */
package app.dorrorix

class ObserveModelsAction(private val viewModel: DorroRixViewModel) {
    suspend fun run() {
        viewModel.platoLive.value?.powerOff()
        viewModel.sgLive.value?.powerOff()
    }
}
