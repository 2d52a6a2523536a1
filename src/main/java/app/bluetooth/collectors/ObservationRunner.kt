/*
 * Passes source a kind-0 StateCollector, so each emitted value hands the handler one fixed string.
 */
package app.bluetooth.collectors

import h1.b1_2
import pd.i_2

class ObservationRunner(
    private val source: i_2<*>,
    private val handler: b1_2
) {
    suspend fun observe() {
        source.collect(
            StateCollector(handler, 0)
        )
    }
}
