/*
 * Event that carries the result of endpoint creation, which may be null. IngestionReducer copies
 * its URI and ID into IngestionState. Equality and hashing use only the endpoint.
 */
package app.devices.add

import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint

class UpdateIngestionEndpointEvent(
    val ingestionEndpoint: IngestionEndpoint?,
) : AddDeviceUiEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UpdateIngestionEndpointEvent) {
            return false
        }

        if (ingestionEndpoint != other.ingestionEndpoint) {
            return false
        }

        return true
    }

    /**
     * A null endpoint hashes to 0, matching equals, which treats two null-endpoint events as
     * equal.
     */
    override fun hashCode(): Int = ingestionEndpoint?.hashCode() ?: 0

    override fun toString(): String = "UpdateIngestionEndpoint(ingestionEndpoint=${ingestionEndpoint})"
}
