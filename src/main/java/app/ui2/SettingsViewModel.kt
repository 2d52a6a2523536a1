/*
 * Holds enabled, read once at construction from the repository's combined flow through
 * CollectionUtils.blockingFirst, and a mutable items list.
 */
package app.ui2

import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import util.CollectionUtils

class SettingsViewModel(dataStoreRepository: SettingsRepository) : BaseViewModel() {
    public val enabled: Boolean = CollectionUtils.blockingFirst(dataStoreRepository.combinedFlow)
    var items: List<Any> = emptyList()
}
