package barcode

import app.di.ProjectViewModel

/**
 * What a barcode scan is for: with [checkForExisting] (naming a new batch's code) a code that a
 * batch already carries is refused; without it (finding a batch) a code no batch carries is. [host]
 * looks the code up.
 */
data class BarcodeScanConfig(val checkForExisting: Boolean, val host: ProjectViewModel)
