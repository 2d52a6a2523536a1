/*
 * Hands each measurementData emission to a new EventCollector, suspending while collection lasts.
 */
package app.graph

import kotlinx.coroutines.flow.collect

class ObserveFilterCoroutine(private val param: MeasurementViewModel) {
    suspend fun run() {
        param.measurementData.collect { EventCollector(param, null).invoke(it, null) }
    }
}
