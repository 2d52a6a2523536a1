/*
 * Registers the instrument chosen in the navigation arguments, using the ingestion URL or endpoint
 * ID currently held in IngestionState. It creates an endpoint when a unit is picked. It stores the
 * instrument only if none of its type exists yet, then sends Done.
 */
package app.devices.add

import android.content.Context
import app.brewing.project.InstrumentEntity

class CreateDeviceAction(
    private val owner: IngestionViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val instrumentRepository = owner.instrumentRepository
        val instrumentType = owner.navArgs.instrumentType
        val currentState = owner.state.value

        // urlFor returns endpointId or ingestionUrl depending on the device type, or null
        // otherwise. A null result ends the action with no effect sent.
        val url = currentState.urlFor(
            type = instrumentType.deviceType,
        ) ?: return

        val instrument = InstrumentEntity(
            id = instrumentType.toString(),
            name = context.getString(instrumentType.nameStringId),
            type = instrumentType,
            ingestionEndpoint = url,
        )

        // The state is read again here, so a unit picked after currentState was taken is still
        // used.
        val unitApiName = owner.state.value.unit?.apiName()

        if (unitApiName != null) {
            owner.endpointService.createEndpoint(instrumentType, unitApiName)
            instrument.measurementUnit = unitApiName
        }

        // Only the first stored instrument of this type is checked. If one exists, it is left
        // unchanged, and this new entity, including its unit, is discarded.
        val databaseInstrument = instrumentRepository.instrumentDao
            .getInstrumentByType(instrument.type)
            .firstOrNull()

        if (databaseInstrument == null) {
            instrumentRepository.insert(instrument)
        }

        // Done is sent whether the instrument was inserted or already present.
        owner.sendEffect(Done)
    }
}
