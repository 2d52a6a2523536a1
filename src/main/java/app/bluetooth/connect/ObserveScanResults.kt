/*
 * Runs a scan with the given filter and parameters and collects its output into
 * CollectorWrapper.database, suspending until that stream completes.
 */
package app.bluetooth.connect

import scanresults.ScanResultList

class ObserveScanResults(
    private val scanner: ScanSession,
    private val filter: AuthDependencies,
    private val scanParams: ScanResultList
) {
    suspend operator fun invoke() {
        scanner(
            filter = filter,
            scanParams = scanParams
        ).collect(CollectorWrapper.database)
    }
}
