/*
 * Holds the list of application types offered for batch application.
 */
package app.batchapplication.ui

import com.jalrezo.masterapp.enums.ApplicationType

data class State(
    val availableApplicationTypes: List<ApplicationType?>
)
