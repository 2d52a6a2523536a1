/*
 * A serializable device action that carries a nullable project id.
 */
package app.instruments

import kotlinx.serialization.Serializable

@Serializable
data class AssociateInstrument(val projectId: String?) : DeviceAction() {
    companion object
}
