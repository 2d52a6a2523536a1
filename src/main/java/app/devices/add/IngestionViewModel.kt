/*
 * Holds IngestionState for the add-device flow and feeds it through IngestionReducer. On first
 * load, it asks endpointService for an endpoint for the instrument in the navigation arguments and
 * sends the result as an UpdateIngestionEndpointEvent. CreateDeviceAction later reads the state,
 * navArgs, repository and endpointService from this class.
 */
package app.devices.add

import androidx.lifecycle.SavedStateHandle
import app.compose.support.BottomSheetContent
import app.data.repository.InstrumentRepositoryImpl
import app.dispatch.ClickHandler
import app.logging.LogMessage
import app.logging.Logger
import app.state2.ReducerViewModel
import com.jalrezo.masterapp.enums.LogLevel

class IngestionViewModel(
    savedStateHandle: SavedStateHandle,
    val endpointService: ClickHandler,
    val instrumentRepository: InstrumentRepositoryImpl,
    val logger: Logger,
) : ReducerViewModel<IngestionState>(
        initialState = IngestionState(
            ingestionUrl = null,
            endpointId = null,
            unit = null,
        ),
        reducer = IngestionReducer(),
    ) {
    /**
     * The route arguments are read once when the class is built. The cast fails if the saved state
     * holds a different route type.
     */
    val navArgs: UpdateEvent =
        BottomSheetContent.toRoute(savedStateHandle, UpdateEvent::class) as UpdateEvent

    override suspend fun initialDataLoad() {
        // The unit is passed as null here. CreateDeviceAction calls createEndpoint again later
        // with the picked unit's API name.
        try {
            sendEvent(
                UpdateIngestionEndpointEvent(
                    endpointService.createEndpoint(navArgs.instrumentType, null),
                ),
            )
        } catch (exception: Exception) {
            // On failure, the exception text is logged at error level, tagged with the
            // instrument's device type.
            logger.log(
                LogMessage(
                    message = "Error occurred whilst creating ingestion endpoint: $exception",
                    level = LogLevel.error,
                    deviceType = navArgs.instrumentType.deviceType,
                ),
            )
            // Sending a null endpoint clears both fields, so the state never keeps a stale URL
            // after a failed creation.
            sendEvent(UpdateIngestionEndpointEvent(null))
        }
    }
}
