/*
 * Stores the latest result per device address; LinkedHashMap keeps first-seen order on
 * replacement, and both methods lock the instance.
 */
package app.bluetooth.connect

import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult

/** Collects the results of one scan, one entry per device address (the latest advertisement wins). */
class ScanResultList {
    private val byAddress = LinkedHashMap<String, BleScanResult>()

    @Synchronized
    fun add(result: BleScanResult) {
        byAddress[result.device.address] = result
    }

    @Synchronized
    fun results(): List<BleScanResult> = byAddress.values.toList()
}
