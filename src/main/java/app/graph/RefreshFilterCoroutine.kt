/*
 * Takes one measurementData snapshot and, if it is non-null, starts a chart load from its project,
 * gravities and sorted data.
 */
package app.graph

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RefreshFilterCoroutine(private val param: MeasurementViewModel) {
    suspend fun run() {
        param.measurementData.first()?.let { state ->
            val initStartGravity = state.getOriginalGravity()
            val initFinalGravity = state.getFinalGravity()
            val forDef = state.getSortedData()
            val project = state.project

            // Launched in viewModelScope, so run returns without waiting for loadChartData.
            param.viewModelScope.launch { param.loadChartData(project, initStartGravity, forDef, initFinalGravity) }
        }
    }
}
