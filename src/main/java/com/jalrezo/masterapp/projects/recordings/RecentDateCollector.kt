/*
 * Emits one date, seven days before the view model's current start date, into the given collector;
 * for example, a start on the 10th emits the 3rd.
 */
package com.jalrezo.masterapp.projects.recordings

import dates.addDays
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class RecentDateCollector(private val viewModel: RecordingsViewModel3) {
    suspend fun collect(collector: FlowCollector<Date>) {
        val date = viewModel.startDateState.value.addDays(-7)
        collector.emit(date)
    }
}
