/*
 * Collects the settings refresh flow with a UnitRefreshCollector, suspending until the flow
 * completes.
 */
package app.model.units

class SaveUnitAction(private val owner: SettingsViewModel) {
    suspend fun run() {
        owner.refreshFlow.collect(UnitRefreshCollector())
    }
}
