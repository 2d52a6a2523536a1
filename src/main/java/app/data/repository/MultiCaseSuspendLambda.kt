/*
 * Packs several flow-operator bodies into one class, picking the body by index and reading what it
 * needs from the single captured value. Most bodies take a FlowCollector as the first argument and
 * forward one value or a whole flow to it; body 2 instead loads measurements for a recordings
 * screen and returns them, and body 5 returns a Boolean. The meaning of captured changes with
 * index, so each index must be paired with the matching captured type or the casts fail.
 */
package app.data.repository

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.brewing.project.ProjectWithData
import app.common.InstrumentType
import app.data.serializers.InstrumentMeasurementsList
import app.project.ProjectNameHolder
import app.recording.ProjectViewModel
import app.ui.compose.FlowAdapter
import app.util.addDays
import com.jalrezo.masterapp.data.db.dao.InstrumentByIdQuery
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.projects.recordings.RecentDateCollector
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.projects.recordings.TemperatureConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class MultiCaseSuspendLambda(val index: Int, val captured: Any?) {

    /**
     * Selects body 4, which emits the result of applying transform to each incoming value.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(4, transform)

    // Runs the body selected by index; the two arguments are the ones the flow operator passes in
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> {
                val flowCollector = first as FlowCollector<Any?>
                val emitter = FeedStateEmitter(second as Feed?, captured as String?)
                flowCollector.emitAll(FlowAdapter(emitter))
                Unit
            }

            1 -> {
                val flowCollector = first as FlowCollector<Any?>
                // A null project or one without an instrument association yields an empty flow,
                // not an error.
                val association = (second as ProjectWithData?)?.findInstrumentAssociation()
                val instrumentId = association?.instrumentId

                val flow: Flow<Any?> = if (instrumentId == null) {
                    emptyFlow()
                } else {
                    val instrumentDao = (captured as ProjectViewModel).instrumentRepository.instrumentDao
                    // Room re-runs the query whenever the instruments table changes, so the
                    // collector keeps receiving updates for that id.
                    CoroutinesRoom.createFlow(
                        instrumentDao.database,
                        false,
                        arrayOf("instruments"),
                        InstrumentByIdQuery(instrumentId, instrumentDao, 1)
                    )
                }

                flowCollector.emitAll(flow)
                Unit
            }

            2 -> {
                val model = captured as RecordingsViewModel
                val type = first as InstrumentType?
                val date = second as Date

                // Loading is skipped when the project name is empty or no instrument type is
                // given.
                val measurementsList = if (model.projectName.length > 0 && type != null) {
                    // Without an explicit range the last seven days up to the given date are loaded
                    val fromMillis = model.startTime ?: date.addDays(-7).time
                    // For example, a date on the 10th with no start or end time loads from the 3rd
                    // up to that date.
                    val toMillis = model.endTime ?: date.time
                    val result = model.dataRepository.load(type, model.projectName, fromMillis, toMillis)
                        ?: run {
                            model.loadingState.update { true }
                            InstrumentMeasurementsList(emptyList())
                        }

                    model.visibilityState.update { false }
                    result
                } else {
                    InstrumentMeasurementsList(emptyList())
                }

                // The conversion runs in its own coroutine on the view model scope, so the list is
                // returned without waiting for it.
                model.viewModelScope.launch(
                    block = TemperatureConverter(measurementsList.measurements, model)
                )
                measurementsList
            }

            3 -> {
                val flowCollector = first as FlowCollector<Any?>
                val flow = FlowAdapter(RecentDateCollector(captured as RecordingsViewModel))

                flowCollector.emitAll(flow)
                Unit
            }

            4 -> {
                val flowCollector = first as FlowCollector<Any?>
                val transform = captured as suspend (Any?) -> Any?
                flowCollector.emit(transform(second))
                Unit
            }

            5 -> {
                val flowCollector = first as FlowCollector<Any?>
                // The returned Boolean depends only on the captured list's size, not on the
                // emitted value.
                flowCollector.emit(second)

                // Keeps collecting while fewer than ten items are gathered
                (captured as ArrayList<*>).size < 10
            }

            else -> {
                // Any index outside 0 to 5 lands here and forwards the holder's flow.
                val flowCollector = first as FlowCollector<Any?>
                flowCollector.emitAll((captured as ProjectNameHolder).flow)
                Unit
            }
        }
    }
}
